/*
 * Implemented per platform. BelsatecPay forwards each purchase's PayParams to it.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.impl.PayParams;

/**
 * A platform's billing widget.
 */
public interface IPay {
	void pay(PayParams data);
}
