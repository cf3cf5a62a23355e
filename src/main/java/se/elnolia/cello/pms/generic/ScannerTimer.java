package se.elnolia.cello.pms.generic;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.AWTEventMulticaster;
import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;
import se.elnolia.cello.support.thread.Alarm;

/**
 * Each monitor task that starts/stop periodically instantiate or retrieves an
 * instance of this class.
 *
 *
 */

/**
 * Threading
 *
 * This class decides when the scanner tasks are notified. The scanners are informed by using
 * the ActionListener concept: a scanner adds itself as a listener, and when the next interval
 * is reached its actionPerformed method is called.
 */
class ScannerTimer {

    static final String FIRST_TICK = "expired first time";
    static final String STOPPED = "stopped";

    /**
     * Factory methods
     */
    private static Hashtable timers = new Hashtable();

    /**
     * One timer is shared by all tasks with the same granularity period. The first caller creates
     * it and starts its alarm.
     */
    synchronized static ScannerTimer create(
        GranularityPeriod granularityPeriod) {
        ScannerTimer theInstance = (ScannerTimer) timers.get(granularityPeriod);
        if (theInstance == null) {
            theInstance = new ScannerTimer(granularityPeriod);
            timers.put(granularityPeriod, theInstance);
        }
        return theInstance;
    }

    /**
     * Callers should remove their listener first. The timer is stopped and unregistered only when
     * no listeners remain.
     */
    void stop() {
        /*
         * This method should be called by each task that exits this timer. The timer object is only removed
         * if no one else makes use of it.
         */
        if (noOfListeners > 0) { // do we have listeners, keep going
            return;
        } else { // stop the timer
            stopTimer();
            remove(granularityPeriod);
        }
    }

    void addActionListener(ActionListener aListener) {
        // timer is null after stop() or after a tick with no listeners left. Such an instance is
        // never restarted here.
        if (timer == null)
            throw new RuntimeException(
                "Adding a listener to a stopped timer.");
        noOfListeners++;
        observers = AWTEventMulticaster.add(observers, aListener);
    }

    void removeActionListener(ActionListener l) {
        noOfListeners--;
        observers = AWTEventMulticaster.remove(observers, l);
    }

    /**
     * Returns true if the triggering was successful false if it was
     * assessed to be too close to actual timeout to be worth passing on.
     */
    boolean triggerTimeout() {
        int delayTime = calculateDelay();
        // For a 15-minute period the threshold is 900000 - 240000 = 660000 ms, so the trigger
        // passes only within 4 minutes after a boundary. For a 15-second period the threshold is
        // negative, so only taskOngoing can block it.
        if (delayTime > (granularityPeriod.inSeconds() * 1000) - 240000
                && taskOngoing == false) {
            taskOngoing = true;
            notifyObservers(delayTime);
            taskOngoing = false;
            return true;
        } else {
            return false;
        }
    }

    // ****** Internal/private methods from here *******
    private static void remove(GranularityPeriod granularity) {
        timers.remove(granularity); // just remove it, check is not necessary
    }

    private ScannerTimer(GranularityPeriod granularityPeriod) {
        this.granularityPeriod = granularityPeriod;

        alarmListener = new AlarmListener(this);

        // Calculate delay to synch with the interval set by the user
        int delayMS = calculateDelay();

        // Set the Alarm ticking down (the object is responsible for thread allocation).
        startTimer(delayMS);
    }

    /*
     * Replaces any running alarm with a new one-shot alarm.
     */
    private void startTimer(int delay){
        stopTimer();
        timer = new Alarm(delay, Alarm.ONE_SHOT);
        timer.addActionListener(alarmListener);
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    /**
     * Used to signal GranularityPeriod boundaries to objects on the readings
     * list.
     *
     * @return the number of milliseconds to delay GranularityPeriod notification.
     */
    private int calculateDelay() {

        int delay = 0;
        int seconds = 0;

        Calendar calendar = Time.instance().getCalendar();

        // Example for a 5-minute period at mm:ss 07:20: 4 - 7 % 5 = 2 minutes, and 60 - 20 = 40 s.
        // That gives 160000 ms, up to minute 10. For 15 seconds at second 20, 15 - 20 % 15 = 10 s
        // with no minutes.
        seconds = 60 - calendar.get(Calendar.SECOND);
        if (granularityPeriod.equals(GranularityPeriod.SECONDS_15)) {
            // Find out seconds to the upcoming "fifteen sharp" such as :15, :30,
            // :45, :00
            seconds = 15 - calendar.get(Calendar.SECOND) % 15;
        } else if (granularityPeriod.equals(GranularityPeriod.MINUTES_5)) {
            // Find out seconds to the upcoming beggining of a new 5 minutes
            delay = 4 - calendar.get(Calendar.MINUTE) % 5;
        } else if (granularityPeriod.equals(GranularityPeriod.MINUTES_15)) {
            // Find out seconds to the upcoming beggining of a new 15 minutes
            delay = 14 - calendar.get(Calendar.MINUTE) % 15;
        } else {
            delay = 59 - calendar.get(Calendar.MINUTE);
        }

        // Whole minutes become seconds, the partial minute is added, then the total becomes
        // milliseconds.
        delay *= 60;
        delay += seconds;
        delay *= 1000;

        return delay;
    }

    void runTask() {
        int delay = calculateDelay();

        // A tick more than 10 s but less than a full period minus 30 s before the next boundary is
        // only logged; observers are still notified below. For 15-second periods this branch can
        // never apply.
        if (delay < granularityPeriod.inSeconds() * 1000 - 30000
                && delay > 10000) { // i.e. this tick,
            // comes too late
            // and is not
            // expected to
            // happen
            MessageLog
                    .info(
                            getClass(),
                            "Unexpected time indication which cannot be handle correctly ("
                                    + granularityPeriod.inSeconds() + "/ "
                                    + new Date() + ")");
        } else if (delay <= 10000) { //Tick too early
            // An early tick sleeps until the boundary has passed. After that the delay jumps to
            // nearly a full period, which then also arms the next alarm.
            while (delay < 10000) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {// No recovery needed
                }
                delay = calculateDelay();
            }
        }
        notifyObservers(delay);
    }

    private void notifyObservers(int delay) {
        //notify those who cares
        if (observers != null) {
            // Every tick carries the FIRST_TICK command.
            observers.actionPerformed(new ActionEvent(this,
                    0, FIRST_TICK));
        }
        // Reinitialize
        if (noOfListeners > 0) {
            // The alarm is one-shot, so each tick must arm the next one.
            startTimer(delay);
        } else {
            stopTimer();
        }
    }

    /**
     * Listens for alarm expiry and runs the timer task.
     */
    private static class AlarmListener implements ActionListener {
        private ScannerTimer taskHandler = null;

        AlarmListener(ScannerTimer taskHandler) {
            this.taskHandler = taskHandler;
        }

        public void actionPerformed(ActionEvent evt) {
            String evtActionName = evt.getActionCommand();
            // Only "expired" commands run the task; other alarm events are ignored.
            if (evtActionName.equals("expired")) { //would be nicer to have a constant instead
                //check for too ongoing tasks
                if (taskHandler.taskOngoing == false) {
                    taskHandler.taskOngoing = true;
                    taskHandler.runTask();
                    taskHandler.taskOngoing = false;
                } else {
                    MessageLog.info(AlarmListener.class,
                            "Alarm expired, task ongoing already.");
                }
            }
        }
    }

    private GranularityPeriod granularityPeriod;
    private ActionListener observers;
    private int noOfListeners;
    private static final int LOWER_LIMIT = 10000; //10 sec
    private static final int UPPER_LIMIT = 30000; //30 sec

    private Alarm timer;
    private AlarmListener alarmListener;
    private boolean taskOngoing = false; //used to avoid to frequent triggers
}
