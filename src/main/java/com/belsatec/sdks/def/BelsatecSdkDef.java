/*
 * Constants shared across the SDK. The module type ids include TYPE_ADS, which BelsatecAds passes
 * to WidgetFactory. BelsatecCode holds the status codes that BelsatecCenter wraps in ResultData
 * for BelsatecSDK.onResult. BelsatecGameData holds the string type names for game-data events.
 * BelsatecCode and BelsatecGameData are inner classes, but their fields are compile-time
 * constants, so they are read without any instance.
 */
package com.belsatec.sdks.def;

/**
 * Tipcat回调接口的常量定义
 */
public class BelsatecSdkDef {
	/**
	 * 登陆模块
	 */
	public static final int TYPE_LOGIN = 1;
	
	/**
	 * 支付模块
	 */
	public static final int TYPE_PAY = 2;
	
	/**
	 * 游戏信息模块
	 */
	public static final int TYPE_GAME_DATA = 3;

	/**
	 * 广告信息模块
	 */
	public static final int TYPE_ADS = 4;
	
	/**
	 * SDK统一返回的状态码
	 */
	public class BelsatecCode{
		/**
		 * The codes run from 0 to 31 without gaps, and each value is distinct, so a receiver can
		 * switch on the code alone.
		 */
		public static final int CODE_UNKNOWN 			= 0;//初始化未知
		public static final int CODE_INIT_SUCCESS 		= 1;//初始化成功
		public static final int CODE_INIT_FAIL 			= 2;//初始化失败
		public static final int CODE_UNINIT 			= 3;//未进行初始化
		public static final int CODE_LOGIN_SUCCESS 		= 4;//登录成功
		public static final int CODE_LOGIN_FAIL 		= 5;//登录失败
		/**
		 * BelsatecCenter sends this code, CODE_REGISTER_TIMEOUT and CODE_RAND_REG_TIMEOUT for
		 * every onTaskFailed callback, not only for timeouts.
		 */
		public static final int CODE_LOGIN_TIMEOUT 		= 6;//登陆超时
		public static final int CODE_UNLOGIN 			= 7;//未进行登录
		public static final int CODE_LOGOUT_SUCCESS 	= 8;//登出成功
		public static final int CODE_LOGOUT_FAIL 		= 9;//登出失败
		public static final int CODE_PAY_SUCCESS 		= 10;//支付成功
		public static final int CODE_PAY_FAIL 			= 11;//支付失败
		public static final int CODE_PAY_REFUND_OR_CANCELED = 12;//用户退款或撤销
		public static final int CODE_SHARE_SUCCESS 		= 13;//分享成功
		public static final int CODE_SHARE_FAIL 		= 14;//分享失败
		/**
		 * Each account operation has its own success, fail and timeout triple. Register uses 15 to
		 * 17 and random registration uses 18 to 20, so a callback can tell the operation apart by
		 * its code.
		 */
		public static final int CODE_REGISTER_SUCCESS 	= 15;//注册成功
		public static final int CODE_REGISTER_FAIL 		= 16;//注册失败
		public static final int CODE_REGISTER_TIMEOUT 	= 17;//注册超时
		public static final int CODE_RAND_REG_SUCCESS   = 18;//随机注册成功
		public static final int CODE_RAND_REG_FAIL      = 19;//随机注册失败
		public static final int CODE_RAND_REG_TIMEOUT   = 20;//随机注册超时
		public static final int CODE_SWITCHACCOUNT_SUCCESS   = 21;//切换账号成功
		public static final int CODE_SWITCHACCOUNT_FAIL      = 22;//切换账号失败
		
		public static final int CODE_EXIT_SUCCESS       = 23;//游戏退出成功

		/**
		 * The codes from 24 onward belong to video ads and follow the account and exit codes
		 * without overlap.
		 */
		public static final int CODE_VIDEO_START_LOAD       = 24;//视频开始加载
		public static final int CODE_VIDEO_FINISH_LOAD       = 25;//视频加载完成
		public static final int CODE_VIDEO_ERROR_LOAD       = 26;//视频加载错误
		public static final int CODE_VIDEO_CLOSED       = 27;//视频关闭
		public static final int CODE_VIDEO_COMPLETE_PLAY= 28;//视频播放完成
		public static final int CODE_VIDEO_PLAY_ERROR   = 29;//视频播放错误
		public static final int CODE_VIDEO_WILL_PRESENT = 30;//视频准备显示
		public static final int CODE_VIDEO_VAILABLE     = 31;//广告
	}
	
	/**
	 * 游戏数据的TYPE范围
	 */
	public class BelsatecGameData{
		/**
		 * 创建角色
		 */
		public static final String TYPE_CREATE_ROLE = "create_role";
		
		/**
		 * 进入游戏
		 */
		public static final String TYPE_ENTER_GAME = "enter_game";
		
		/**
		 * 升级
		 */
		public static final String TYPE_LEVEL_UP = "level_up";
		
		/**
		 * 充值信息
		 */
		public static final String TYPE_PAY_INFO = "pay_info";
		
		/**
		 * 选择服务器
		 */
		public static final String TYPE_SELECT_SERVER = "select_server";
		
		/**
		 * 退出游戏
		 */
		public static final String TYPE_EXIT_GAME = "exit_game";
	}
}
