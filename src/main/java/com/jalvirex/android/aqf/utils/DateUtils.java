/*
 * Date and time helpers for trading-hours logic. They format and parse date strings with
 * SimpleDateFormat and convert between "HH:mm" strings and minute-of-day integers. They also
 * decide, from a clock reading, whether quote data should be refreshed and which trading-state
 * label to show. Each public refresh check first consults QuotationConfigUtils.isOpenRefresh and
 * then delegates to one of two private hour-by-hour tables: one keyed by the current wall clock
 * and an info_type number, the other by a supplied timestamp and a market code normalised to "HK",
 * "AB", "SH" or "SZ". Those tables use the shared static CALENDAR and simpleHMDateFormat, so both
 * run under the DateUtils.class monitor.
 */
package com.jalvirex.android.aqf.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jalvirex.android.aqf.utils.datasource.DataSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * 表示：交易中
	 */
	private static final String TRANSACTIONS = "交易中";
	/**
	 * 表示：收市竞价
	 */
	private static final String HKCLOSE = "收市竞价";
	/**
	 * 表示：已收盘
	 */
	private static final String CLOSED = "已收盘";
	/**
	 * 表示：午间休市
	 */
	private static final String CLOSEDATNOON = "午间休市";

	/**
	 * 表示：未开盘
	 */
	private static final String DIDNOTOPEN = "未开盘";

	/**
	 * Shared mutable Calendar reused by refreshTime(int); it is touched only inside that static
	 * synchronized method, because Calendar instances are not thread-safe.
	 */
	private static final Calendar CALENDAR = Calendar.getInstance();

    /**
     * Shared formatter used by refreshTime(long, String) under the class lock; SimpleDateFormat
     * keeps internal parsing state, so it must not be used concurrently. It formats in the default
     * time zone.
     */
    @SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat simpleHMDateFormat = new SimpleDateFormat("HH:mm");

	/**
	 * A new formatter is built per call, so this method needs no locking; an invalid pattern makes
	 * the SimpleDateFormat constructor throw IllegalArgumentException.
	 */
	public static String getDateString(Date date, String pattern){
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(date);
	}

	public static String getDateString(String pattern) {
		return getDateString(new Date(System.currentTimeMillis()), pattern);
	}

	public static Date toDate(long times) {
		return new Date(times);
	}

    /**
     * <pre>
     * 格式化时间格式
     * 将 49373000转为 HH:mm:ss 格式
     * </pre>
     *
     * @param times 时间戳
     * @return 时间
     */
    public static String formatTime(long times){
    	// The value is treated as an epoch timestamp and rendered in the default time zone:
    	// 49373000 yields "13:42:53" only when the zone offset is zero, and is shifted by the
    	// offset elsewhere.
    	SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(times);
        return formatter.format(curDate);
    }

	/**
	 * 将日分钟数转为 HH:mm 格式
	 *
	 * @param minute 日分钟数
	 * @return HH:mm
	 */
	public static String getTimeByMinute(int minute) {
		// Example: 575 gives hour 9 and min 35, producing "09:35"; nothing wraps around the day,
		// so 1500 becomes "25:00".
		int hour = minute / 60;
		int min = minute % 60;
		String hourStr;
		if (hour < 10) {
			hourStr = "0" + hour;
		} else {
			hourStr = "" + hour;
		}
		String minStr = min < 10 ? "0" + min : "" + min;
		return hourStr + ":" + minStr;
	}


	/*
	 * 将毫秒数转为 时:分 格式
	 */
	private static String formatLongToTimeStr(int hs) {
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Milliseconds are truncated to whole seconds and then carried into minutes and hours; the
		// seconds remainder is dropped and nothing is padded, so 3723000 ms gives "1:2".
		second = hs / 1000;
		if (second > 60) {
			minute = second / 60;
			second = second % 60;
		}
		if (minute > 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return hour + ":" + minute;
	}

	/*
	 * 不足补0
	 */
	private static String fillZero(String time) {
		// Pads the first two ':'-separated fields to two digits, so "9:5" becomes "09:05"; input
		// without a colon returns "". A non-numeric field or null input is caught and also yields
		// "", since newTime is set only after both parses succeed.
		String[] timeStr = null;
		String hour;
		String minute;
		String newTime = "";
		try {
			timeStr = time.split(":");
			if (timeStr.length > 1) {
				hour = timeStr[0];
				minute = timeStr[1];
				if (Integer.parseInt(hour) < 10) {
					hour = "0" + hour;
				}
				if (Integer.parseInt(minute) < 10) {
					minute = "0" + minute;
				}
				newTime = hour + ":" + minute;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newTime;
	}

	/**
	 * 获取intDate
	 *
	 * @param date
	 * @return int
	 */
	public static int getIntDate(String date) {
		// Converts "HH:mm" into minutes since midnight, e.g. "09:30" to 570, the inverse of
		// getTimeByMinute. A failure is caught and keeps whatever was parsed before it: "10" alone
		// gives 600, and null or non-numeric input gives 0.
		int hour = 0;
		int min = 0;
		try {
			String[] dates = date.split(":");
			hour = Integer.parseInt(dates[0]);
			min = Integer.parseInt(dates[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hour * 60 + min;
	}

	/**
	 *
	 * @param times 请求回来的数据时间戳
	 * @param market 区分市场
	 * @return true 为刷新
	 */
	public static boolean isRefreshTime(long times, String market) {
		// Returns true only when all three hold: the global switch is on, refreshTime(long,
		// String) accepts the timestamp, and the data source type is not 2. If any one fails, the
		// result is false.
		boolean isRefresh = false;
		if (QuotationConfigUtils.isOpenRefresh) {
			isRefresh = refreshTime(times, market);
			if (isRefresh) {
				if (DataSource.getInstance().getSourceType() == 2) {
					isRefresh = false;
				} else {
					isRefresh = true;
				}
			} else {
				isRefresh = false;
			}
		}
		return isRefresh;
	}

	/**
	 * 推送未存活时判断是否需要刷新
	 */
	public static boolean isRefreshTimeByPush(long times, String market) {
		// Applies the same window check as isRefreshTime(long, String), but the veto comes from
		// QuotationConfigUtils.IsPushHadLife: while that flag is true, refresh is suppressed.
		boolean isRefresh = false;
		if (QuotationConfigUtils.isOpenRefresh) {
			isRefresh = refreshTime(times, market);
			if (isRefresh) {
				if (QuotationConfigUtils.IsPushHadLife) {
					isRefresh = false;
				} else {
					isRefresh = true;
				}
			} else {
				isRefresh = false;
			}
		}
		return isRefresh;
	}

	/**
	 * @param times
	 * @param market
	 * @param isFresh 如果为true,则不进行时间比对
	 * @return
	 */
	public static boolean isRefreshTime(long times, String market,
			boolean isFresh) {
		// isFresh forces true whenever the global switch is on, but it cannot override a disabled
		// switch; the time window is still evaluated first.
		boolean isRefresh;
		if (QuotationConfigUtils.isOpenRefresh) {
			isRefresh = refreshTime(times, market);
			if (isRefresh || isFresh) {
				isRefresh = true;
			} else {
				isRefresh = false;
			}

		} else {
			isRefresh = false;
		}
		return isRefresh;
	}

	/**
	 * @param info_type
	 * @return
	 */
	public static boolean isRefreshTime(int info_type) {
		// Uses the current wall clock through refreshTime(int) rather than a data timestamp, and
		// is vetoed by IsPushHadLife just like isRefreshTimeByPush.
		boolean isRefresh = false;
		if (QuotationConfigUtils.isOpenRefresh) {
			isRefresh = refreshTime(info_type);
			if (isRefresh) {
				if (QuotationConfigUtils.IsPushHadLife) {
					isRefresh = false;
				} else {
					isRefresh = true;
				}
			} else {
				isRefresh = false;
			}
		}
		return isRefresh;
	}

	/**
	 * Clock-based counterpart of isRefreshTime(long, String, boolean): isFresh bypasses the time
	 * window but not the global switch.
	 */
	public static boolean isRefreshTime(int info_type, boolean isFresh) {
		boolean isRefresh;
		if (QuotationConfigUtils.isOpenRefresh) {
			isRefresh = refreshTime(info_type);
			if (isRefresh || isFresh) {
				isRefresh = true;
			} else {
				isRefresh = false;
			}

		} else {
			isRefresh = false;
		}
		return isRefresh;
	}

	public static int getHourNow(){
		// Takes the first two characters of the HH:mm:ss string, giving the hour 0–23 in the
		// default time zone.
		SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
		return Integer.parseInt(simpleDateFormat2.format(new Date(System.currentTimeMillis())).substring(0, 2));
	}

	/**
	 * 根据证券类型判断当前时间是否需要刷新
	 *
	 * @param info_type
	 * @return true 更新 false不更新
	 */
	private synchronized static boolean refreshTime(int info_type) {
		// Hours 0–8 and 17–23 never refresh. info_type 4, 6 and 7 start at 09:00, while other
		// types wait until 09:10 and stop after 11:40. Type 7 also covers all of 11:xx,
		// 12:00–12:10, all of 15:xx and 16:00–16:10. Type 12 extends the 15:00 window to 15:40,
		// where other types stop at 15:10. Example: at 15:25, types 7 and 12 refresh but type 3
		// does not.
		boolean isRefresh = false;
		// The calendar is reset to now before both reads so that hour and minute come from the
		// same instant; the static synchronized modifier keeps other callers from moving CALENDAR
		// in between.
		CALENDAR.setTimeInMillis(System.currentTimeMillis());
		int minute = CALENDAR.get(Calendar.MINUTE);
		switch (CALENDAR.get(Calendar.HOUR_OF_DAY)) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			isRefresh = false;
			break;
		case 9:
			if (info_type != 4 && info_type != 6 && info_type != 7 && minute < 10) {
				isRefresh = false;
				break;
			}
			isRefresh = true;
			break;
		case 10:
			isRefresh = true;
			break;
		case 11:
			if (info_type == 7 || minute <= 40) {
				isRefresh = true;
			}
			break;
		case 12:
			if (info_type == 7 && minute <= 10) {
				isRefresh = true;
			}
			break;
		case 13:
		case 14:
			isRefresh = true;
			break;
		case 15:
			if (info_type == 7 || minute <= 10) {
				isRefresh = true;
			} else if(info_type == 12){
				if (minute <= 40) {
					isRefresh = true;
				}else{
					isRefresh = false;
				}
			}
			break;
		case 16:
			if (info_type == 7 && minute <= 10) {
				isRefresh = true;
			}
			break;
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
			isRefresh = false;
			break;
		}
		return isRefresh;
	}


	/**
	 * 根据时间戳和市场判断是否需要刷新
	 *
	 * @param times
	 *            返回的时间戳
	 * @param market
	 *            市场
	 * @return true 为刷新
	 */
	private static boolean refreshTime(long times, String market) {
		// Locks the same monitor as the static synchronized refreshTime(int), so the two methods
		// never interleave on the shared static fields.
		synchronized (DateUtils.class) {
			boolean isRefresh = false;

			// A null or empty market defaults to the "AB" rules, and the six listed codes all
			// follow the "HK" rules. Any other code matches neither branch and refreshes only in
			// hours 10, 13 and 14, which ignore the market.
			if (TextUtils.isEmpty(market)) {
				market = "AB";
			} else {
				if ("GEM".equals(market)
						|| "NASD".equals(market)
						|| "MAIN".equals(market)
						|| "ETS".equals(market)
						|| "HKIX".equals(market)
						|| "SK".equals(market)) {
					market = "HK";
				}
			}

			// Hour and minute are cut from the fixed-width HH:mm string in the default time zone,
			// e.g. "15:32" gives hour 15 and minute 32.
			String hourMinute = simpleHMDateFormat.format(new Date(times));
			int hour = Integer.parseInt(hourMinute.substring(0, 2));
			int minute = Integer.parseInt(hourMinute.substring(3, hourMinute.length()));

			// HK refreshes 09:00–12:10 and 13:00–16:10; AB, SH and SZ refresh 09:10–11:40 and
			// 13:00–15:40. Example: timestamps at 12:05 and at 15:45 refresh only for HK.
			switch (hour) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					isRefresh = false;
					break;
				case 9:
					if ("HK".equals(market)) {
						isRefresh = true;
					} else if ("AB".equals(market)
							|| "SH".equals(market)
							|| "SZ".equals(market)) {
						if (minute >= 10) {
							isRefresh = true;
						}

					}

					break;
				case 10:
					isRefresh = true;
					break;
				case 11:
					if ("HK".equals(market)) {
						isRefresh = true;
					} else if ("AB".equals(market)
							|| "SH".equals(market)
							|| "SZ".equals(market)) {
						if (minute <= 40) {
							isRefresh = true;
						}
					}

					break;
				case 12:
					if ("HK".equals(market) && minute <= 10) {
						isRefresh = true;
					}
					break;
				case 13:
				case 14:
					isRefresh = true;
					break;
				case 15:
					if ("HK".equals(market)) {
						isRefresh = true;
					} else if ("AB".equals(market)
							|| "SH".equals(market)
							|| "SZ".equals(market)) {
						if (minute <= 40) {
							isRefresh = true;
						}
					}

					break;
				case 16:
					if ("HK".equals(market) && minute <= 10) {
						isRefresh = true;
					}
					break;
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
					isRefresh = false;


					break;
				default:
					isRefresh = true;
					break;
			}
			return isRefresh;
		}
	}

	/**
	 * 判断是否是每月第一个交易日
	 *
	 * @param date
	 *            格式20110801
	 * @return boolean
	 */
	public static boolean isMonthFirstDAY(String date) {
		// Looks only at the characters at indexes 6 and 7, so "20110801" returns true; a string
		// shorter than 8 characters throws StringIndexOutOfBoundsException.
		String today = date.substring(6, 8);
		return "01".equals(today);
	}

	/**
	 * 判断是否是每周一
	 *
	 * @param date
	 *            格式20110801
	 * @return boolean
	 */
	public static boolean isWeekFirstDAY(String date) {
		// Parses yyyyMMdd and compares the weekday with Calendar.MONDAY, so "20110801", a Monday,
		// returns true; unparseable input is logged and returns false.
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			calendar.setTime(sdf.parse(date));
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
				return true;
			} else {
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getWeeks(String date) {
		// Returns "--" for empty input or a string that does not parse as yyyy-MM-dd. Otherwise it
		// maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a weekday label.
		String weeks = "--";

		if (VerifyUtils.isEmptyStr(date)) {
			return weeks;
		} else {
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				calendar.setTime(sdf.parse(date));
				switch (calendar.get(Calendar.DAY_OF_WEEK)){
					case 2:
						weeks = "星期一";
						break;
					case 3:
						weeks = "星期二";
						break;
					case 4:
						weeks = "星期三";
						break;
					case 5:
						weeks = "星期四";
						break;
					case 6:
						weeks = "星期五";
						break;
					case 7:
						weeks = "星期六";
						break;
					case 1:
						weeks = "星期日";
						break;
				}
				return weeks;
			} catch (ParseException e) {
				return weeks;
			}
		}
	}

	/**
	 * @param endTime
	 *            日期字符串
	 * @return 是否为明天
	 */
    @SuppressLint("SimpleDateFormat")
    public static boolean isTomorrow(String endTime) {
		// True only when getDayString reports exactly one day ahead; the MAX_VALUE sentinel for
		// empty input and any caught exception both leave false.
		boolean isTomorrow = false;
		if (!VerifyUtils.isEmptyStr(endTime)) {
			try {
				int result = DateUtils.getDayString(endTime);
				if (result != Integer.MAX_VALUE) {
					if (1 == result)
						isTomorrow = true;

					else
						isTomorrow = false;
				} else {
					isTomorrow = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isTomorrow;
	}

	/**
	 * 获取日期距今的天数
	 * @param dateString
	 *            日期字符串
	 * @return 日期距今的天数
	 */
	private static int getDayString(String dateString) {
		// Counts whole days from today to the given date. Slashes become dashes; a string
		// containing a space goes through DateFormantUtil.strToDateLong, otherwise through
		// strToDate. Both instants are shifted by the zone's raw offset and integer-divided by
		// 86400000 ms, so day boundaries fall at local midnight: in UTC+8 at 23:30, tomorrow's
		// date gives 1. Past dates give negative results, and the raw offset ignores daylight
		// saving.
		int result;
		Date starDate;
		if (VerifyUtils.isEmptyStr(dateString)) {
			result = Integer.MAX_VALUE;
		} else {

			if (dateString.contains("/"))
				dateString = dateString.replace("/", "-");

			if (dateString.contains(" "))
				starDate = DateFormantUtil.strToDateLong(dateString);

			else
				starDate = DateFormantUtil.strToDate(dateString);


			int offSet = Calendar.getInstance().getTimeZone().getRawOffset();

			long today = (System.currentTimeMillis() + offSet) / (1000 * 60 * 60 * 24);
			long start = (starDate.getTime() + offSet) / (1000 * 60 * 60 * 24);

			// 相差天数
			result = (int) (start - today);
		}
		return result;

	}



	/**
	 * 显示AB股标记信息
	 * @param times
	 * @param mMarket  标记
	 * @return String 交易状态
	 */
	public static String showABPanState(long times, String mMarket) {

		// Normalises HK codes like refreshTime(long, String), but an empty market is not
		// defaulted: every non-HK code, including null, follows the second schedule below.
		if ("GEM".equals(mMarket)
				|| "NASD".equals(mMarket)
				|| "MAIN".equals(mMarket)
				|| "ETS".equals(mMarket)
				|| "HKIX".equals(mMarket)
				|| "SK".equals(mMarket)) {
			mMarket = "HK";
		}

		String strTime = "";

		Date date = new Date(times);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);



		SimpleDateFormat simpleHMDateFormat = new SimpleDateFormat("HH:mm");
		String hourMinute = simpleHMDateFormat.format(new Date(times));
		int hour = Integer.parseInt(hourMinute.substring(0, 2));
		int minute = Integer.parseInt(hourMinute.substring(3, hourMinute.length()));

		// HK shows trading 09:00–11:59 and 13:00–16:10, with the noon-break label for 12:xx. Other
		// markets show not-open before 09:15, the noon-break label from 11:31 through 12:59, and
		// closed from 15:00. Example: 09:10 gives DIDNOTOPEN for SH but TRANSACTIONS for HK.
		switch (hour) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				strTime = DIDNOTOPEN;
				break;
			case 9:
				if ("HK".equals(mMarket)) {
					strTime = TRANSACTIONS;
				} else if (minute < 15) {
					strTime = DIDNOTOPEN;
				} else {
					strTime = TRANSACTIONS;
				}

				break;
			case 10:
				strTime = TRANSACTIONS;
				break;
			case 11:
				if ("HK".equals(mMarket)) {
					strTime = TRANSACTIONS;
				} else if (minute > 30) {
					strTime = CLOSEDATNOON;
				} else {
					strTime = TRANSACTIONS;
				}

				break;
			case 12:
				strTime = CLOSEDATNOON;
				break;
			case 13:
			case 14:
				strTime = TRANSACTIONS;
				break;
			case 15:
				if ("HK".equals(mMarket)) {
					strTime = TRANSACTIONS;
				} else {
					strTime = CLOSED;
				}

				break;
			case 16:
				if ("HK".equals(mMarket)) {
					if (minute >= 0 && minute <= 10) {
						strTime = TRANSACTIONS;
					} else {
						strTime = CLOSED;
					}
				} else {
					strTime = CLOSED;
				}

				break;
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
				strTime = CLOSED;
				break;
			default:
				strTime = CLOSED;
				break;
		}
		return strTime;
	}

	/**
	 *判断传过来的日期是否是最新一天
	 * @param date yyyyMMdd/yyyy/MM/dd 格式的日期,如果是yyyyMMdd格式,则不能包括日写法的/
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
    public static boolean isToday(String date)
	{
		// With a '/' present, only exactly 10 characters are compared with today's yyyy/MM/dd;
		// without one, only exactly 8 characters are compared with yyyyMMdd. Matching is plain
		// string equality, so "2011/8/1" never matches, and any other length returns false.
		boolean isToday = false;

		if (!VerifyUtils.isEmptyStr(date))
		{
			int dataLength = date.length();
			if (dataLength >= 8)
			{
				//此处yyyy/MM/dd
				if (date.contains("/"))
				{
					if (dataLength == 10)
					{
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

						String todayData = sdf.format(new Date());
						isToday = todayData.equals(date);
					}
				}
				else//此处yyyyMMdd格式
				{
					if (date.length()==8)
					{

						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
						
						
						String todayData = sdf.format(new Date());
						isToday = todayData.equals(date);

					}

				}
			}
		}
		return isToday;
	}
	
	
	   /**
     * 根据数据个数获取时间点
     *
     * @param size 数据个数
     * @return 转换的时间点
     */
    public static int getTimePointBySize(int size) {
        // Maps a data-point count to a minute-of-day. Counts up to 121 run from 570 (size 1) to
        // 690 (size 121), so size 0 gives 569. Counts from 122 restart at 780 (size 122) and reach
        // 900 at size 242.
        if (size <= 121) {
            return 570 + size - 1;
        } else if (size >= 122) {
            return (780 + size) - 122;
        }
        return 0;
    }

	/**
	 * 字符时间  年
	 */
	public static String getStrTimeYear(){
		// Formatting errors are caught so the method returns "" instead of throwing; the three
		// getStrTime methods differ only in pattern.
		String timeString="";
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			timeString = sdf.format(new Date(System.currentTimeMillis()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timeString;
	}
	
	/**
	 * 字符时间  年月
	 */
	public static String getStrTimeYearDay(){
		String timeString="";
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
			timeString = sdf.format(new Date(System.currentTimeMillis()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timeString;
	}
	
	   /**
     * 字符时间 年月日   时分秒
     *
     * @return
     */
    public static String getStrTimeMinTime() {
        String timeString = "";
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
            timeString = sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }
	/**
	 *  根据目标参数获取时间
	 * @param targetDate
	 * @param time
	 * @return
	 */
	public static String getTimeBeforeByDays(String targetDate,int time){
		// Parses yyyyMMdd, shifts it by time days (negative goes back) and returns yyyy-MM-dd.
		// Calendar.add handles rollovers, so "20110801" with -1 gives "2011-07-31". Empty or
		// unparseable input returns "".
		String dateStr="";
		if(!TextUtils.isEmpty(targetDate)){
			try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdf.parse(targetDate);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);

                calendar.add(Calendar.DATE, time);
				Date time1 = calendar.getTime();
				dateStr = sdf1.format(time1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dateStr;
	}

	/**
	 *  yyyyMMdd转yyyy-MM-dd
	 * @param targetdate
	 * @return
	 */
	public static String getFormatTimeTypeOne(String targetdate) {
        // Returns "" for empty or unparseable input instead of throwing.
        String dateStr = "";
		if (!TextUtils.isEmpty(targetdate)) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
                dateStr = sdf.format(sdf1.parse(targetdate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return dateStr;
	}


	/**
	 * An input later than now is accepted. An input on today's calendar day is accepted only when
	 * market is empty and the clock is before 15:00, or at hour 15 with minute 0 and millisecond
	 * 0. Every earlier day, and any same-day input with a non-empty market, is rejected.
	 */
	public static boolean isLegalSmartWatchRegDay(String inputTime, String market) {
		boolean  legalReg = true;
		Calendar cal = Calendar.getInstance();
		Calendar inputcal = Calendar.getInstance();
		inputcal.setTime(DateFormantUtil.strToDate(inputTime));
		if (inputcal.after(cal)) {
			legalReg = true;
		}  else if ((inputcal.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
					&& inputcal.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
					&& inputcal.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
            if (VerifyUtils.isEmptyStr(market)) {
                legalReg = cal.get(Calendar.HOUR_OF_DAY) < 15
                        || (cal.get(Calendar.HOUR_OF_DAY)==15 &&
                        cal.get(Calendar.MINUTE)<1 && cal.get(Calendar.MILLISECOND)<1);
            } else {
                legalReg = false;
            }

		} else {
			legalReg = false;
		}
		return legalReg;
	}


	/**
	 *
	 * @param tiems 传过来的时间
	 */
	public static boolean isHkStatus(int tiems){
		// Bounds are exclusive minute-of-day values like those from getIntDate: through
		// getTimeByMinute, 570 is "09:30" and 720 is "12:00". So exactly 570 returns false and 600
		// returns true.
		return (tiems>570 && tiems<720) || (tiems>780 && tiems<970);
	}

	/**
	 *
	 * @param times 传过来的时间
	 * @return
	 */
	public static boolean isHsStatus(int times){
		// Narrower than isHkStatus: the first range ends below 690 and the second below 900, so
		// 700 is true there but false here.
		return (times>570 && times<690) || (times>780 && times<900);
	}


	/**
	 * Maps single-letter state codes to labels, and any unlisted code gets the unknown-state
	 * label. A null argument makes the String switch throw NullPointerException.
	 */
	public static String getNdoState(String state){
		String result = "";
		switch (state) {
			case "S":
				result = "开市前";
				break;
			case "C":
				result = "集合竞价";
				break;
			case "T":
				result = "连续交易";
				break;
			case "B":
				result = "休市";
				break;
			case "E":
				result = "闭市";
				break;
			case "V":
				result = "波动性中断";
				break;
			case "P":
				result = "临时停盘";
				break;
			case "U":
				result = "收盘集合竞价";
				break;
			case "M":
				result = "盘中集合竞价";
				break;
			case "N":
				result = "暂停交易至闭市";
				break;
			default:
				result = "未知状态";
				break;
		}
		return result;
	}

	/**
	 * Returns epoch milliseconds for local midnight of a yyyy-MM-dd date, or 0 when parsing fails.
	 */
	public static long getTime(String string){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long time = 0;
		try {
			Date parse = sdf.parse(string);
			time = parse.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
}
