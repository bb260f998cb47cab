package com.renrizo.bluetooth;

public class BluetoothInstruct
{

	/**
	 *  写入当前通道设置的名称
	 * @param name
	 * 	AT+NAME0123456D
	 * @return
	 */
	public static String setName(String name)
	{
		// The name is inserted as given. Only a carriage return terminates the command.
		return "AT+NAME" + name + "\r";
	}

	public static String setPwd(String pwd)
	{
		return "AT+PIN" + pwd +"\r";
	}

	/**
	 * 同步信号设置
	 */
	public static final String SITE_FIXED = "FIXED";
	public static final String SITE_SPORT = "SPORT";
	/**
	 *  通过GPS时钟信息来判断信道（CTC/SS）的发送和接收  （BLE选择固定功能）
	 * @param site
	 * @return
	 */
	public String Site(String site)
	{
		// This is an instance method, unlike the other builders, and it appends no trailing \r.
		return "AT+SITE=" + site;
	}

	public static final int GMODE_OFF = 0;
	public static final int GMODE_CAPACATY = 1;
	public static final int GMODE_TIMEING = 2;
	public static final int GMODE_MANUAL = 3;
	public static final int GMODE_ALIGNMENT = 4;

	/**
	 * The value is not range-checked. Callers should pass one of the GMODE_ constants above.
	 */
	public static String Gmode(int gmode)
	{
		return "AT+GMODE=" + gmode;
	}

	public static final String BTMODE_OFF = "OFF";
	public static final String BTMODE_KISS = "KISS";
	public static final String BTMODE_GPWPL = "GPWPL";
	public static final String BTMODE_UI = "UI";

	/**
	 *  设置 BLE 的工作模式
	 * @param btmode
	 * @return
	 */
	public static String BTmode(String btmode)
	{
		return "AT+BTMODE=" + btmode + "\r";
	}

	public static String KZTmode(String btmode)
	{
		return "AT+KZTMODE=" + btmode + "\r";
	}

	public static String GpsMsg(int n)
	{
		return "AT+GPSMSG=" + n + "\r";
	}

	/**
	 * 会话定位时间间隔	默认为 1分钟
	 * 格式如下：
	 * 0：停止会话通讯
	 * 1~9：1~9分钟（以 60 秒为基础单位）	1分钟
	 * 10~254：10~254分钟	大于9分钟后，一个单位跳变为 30秒
	 * 255：0.5秒，表示按照固定周期跳变，不用于该指令，再此处仅用于报警消息，见报警 PTT
	 * @param n
	 * @return
	 */
	public static String LTimr(int n)
	{
		// n is sent as decimal text without any check, so values outside 0–255 reach the device
		// unchanged.
		return "AT+LTIMR=" + n + "\r";
	}

	/**
	 * 模拟按键操作，例如 AT+CALL=PTT
	 * @param n
	 * @return
	 */
	public static String call(String n)
	{
		// Like Site and Gmode, this command has no trailing \r.
		return "AT+CALL=" + n;
	}

	/**
	 * 周期性的发送数据
	 * @return
	 */
	public static String beacon()
	{
		// The position is fixed inside the string, and the method takes no arguments.
		return "AT+BEACON=1,/,3134.55N,/,12020.66E,/,";
	}

	/** 查询当前设备的版本号 */
	public static final String Ver = "AT+VER?\r";
	/** 查询当前设备的 CPUID */
	public static final String CpuId = "AT+CPUID?\r";
	/** 退出 AT 指令模式 */
	public static final String exit = "AT+EXIT\r";
	/** 复位设备 */
	public static final String restart = "AT+RST\r";
	/** 所有信道设置参数恢复为出厂状态 */
	public static final String rstall = "AT+RSTALL\r";
	/** 当前频道的 VFO 参数复位至存储频道参数 */
	public static final String rstvfo = "AT+RSTVFO\r";
	/** 输出当前设备中信道配置参数列表 */
	public static final String list = "AT+LIST\r";
	public static final String hand = "AT+HAND\r";
}
