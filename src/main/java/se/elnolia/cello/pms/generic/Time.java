package se.elnolia.cello.pms.generic;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Time {
    /**
     * SimpleDateFormat is not thread-safe, so every method that formats with it is synchronized.
     */
    private SimpleDateFormat yyyyMMddHHmmssFormatter = new SimpleDateFormat(
            "yyyyMMddHHmmss");
    private static Time instance = null;

    /*
     * Methods
     */
    public static synchronized Time instance() {
        if (instance == null) {
            instance = new Time();
        }
        return instance;
    }

    // Prevent instanciations
    private Time() {
    }

    // ******** Public (time) methods from this point ***********
    public synchronized int currentDayOfMonth() {
        // Characters 6 to 8 of yyyyMMddHHmmss are dd, 8 to 12 are HHmm, and 0 to 8 are yyyyMMdd.
        return Integer.parseInt(yyyyMMddHHmmssFormatter.format(getDate())
                .substring(6, 8));
    }

    public synchronized String HHmmTime(Date time) {
        return yyyyMMddHHmmssFormatter.format(time).substring(8, 12);
    }

    public String HHmmTime() {
        Date time = getDate();
        return HHmmTime(time);
    }

    public synchronized String yyyyMMddTime(Date time) {
        return yyyyMMddHHmmssFormatter.format(time).substring(0, 8);
    }

    public String yyyyMMddTime() {
        Date time = getDate();
        return yyyyMMddTime(time);
    }

    public synchronized String yyyyMMddHHmmssTime(Date time) {
        return yyyyMMddHHmmssFormatter.format(time);
    }

    public String yyyyMMddHHmmssTime() {
        Date time = getDate();
        return yyyyMMddHHmmssTime(time);
    }

    public Date getDate() {
        Calendar calendar = getCalendar();
        return calendar.getTime();
    }

    /**
     * Returns a new Calendar each call, set to the current time in the default zone.
     */
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * method for retry delay of failures, blocks for a certain amount and throws TimeOutException
     * the time out exception is in case of time out expiry (a safeguard of not blocking forever in
     * the case of to big delay).
     */
    void sleep(int baseDelay, int retry, long timeoutStamp)
            throws TimeOutException {
        // The delay doubles per retry: base 100 with retry 3 gives 800 ms. If it would pass
        // timeoutStamp, nothing sleeps. An interrupt ends the sleep early without an exception.
        final long delay = (long) (baseDelay * Math.pow(2.0, retry));
        if (delay + System.currentTimeMillis() > timeoutStamp) {
            throw new TimeOutException(); //no sleep is performed if this will occur
        }
        try {
            Thread.sleep(delay);
        } catch (InterruptedException ie) {
            //do nothing thread was waken up for some reason
        }
    }
}
