package com.belsatec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppHarness {

    private ViewGroup unityView() {
        return activity.mUnityPlayer;
    }

    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void startCoversTheUnityViewWithTheConfiguredOverlayAndIcon() {
        assertEquals(2, unityView().getChildCount());
        View overlay = unityView().getChildAt(0);
        assertEquals(Color.parseColor("#000000"), colorOf(overlay));
        assertEquals(0.9f, overlay.getAlpha(), 0.0001f);
        assertTrue(unityView().getChildAt(1) instanceof ImageView);
    }

    @Test
    public void hideSplashRemovesOverlayAndIconAndEndsSplashContent() throws Exception {
        activity.HideSplash();
        settle();
        assertEquals(0, unityView().getChildCount());
        assertFalse(activity.SetSplashContent(activity.GetSplashInfo().get(1)));
    }

    @Test
    public void splashInfoComesFromSplashConfigAndShowsTheChosenItem() {
        List<SplashItemInfo> items = activity.GetSplashInfo();
        assertEquals(2, items.size());
        assertEquals(R.drawable.splash_icon, items.get(0).SplashIcon);
        SplashItemInfo second = items.get(1);
        assertEquals(R.drawable.splash_icon_alt, second.SplashIcon);
        assertEquals(Color.parseColor("#1A237E"), second.BlackColor);
        assertEquals(1.0f, second.BlackAlpha, 0.0001f);

        assertTrue(activity.SetSplashContent(second));
        assertEquals(Color.parseColor("#1A237E"), colorOf(unityView().getChildAt(0)));
        assertEquals(1.0f, unityView().getChildAt(0).getAlpha(), 0.0001f);
    }
}
