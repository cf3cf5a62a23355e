package se.elnolia.cello.pms.generic;

import java.io.Serializable;

/**
 * GranularityPeriod is a union type of fixed values that enumerates legal intervals between two samples of counter recording.
 * 
 */
public final class GranularityPeriod implements Serializable {

  /**
   * Internal ids. equals and hashCode use these, not the seconds.
   */
  private static final int _SECONDS_15 = 0;

  private static final int _MINUTES_5 = 1;

  private static final int _MINUTES_15 = 2;

  private static final int _HOURS_1 = 3;

  public static final GranularityPeriod SECONDS_15 = new GranularityPeriod(_SECONDS_15, 15);

  public static final GranularityPeriod MINUTES_5 = new GranularityPeriod(_MINUTES_5, 5 * 60);

  public static final GranularityPeriod MINUTES_15 = new GranularityPeriod(_MINUTES_15, 15 * 60);

  public static final GranularityPeriod HOURS_1 = new GranularityPeriod(_HOURS_1, 60 * 60);

  /**
   * Search order for convertFromSeconds.
   */
  private static GranularityPeriod[] periods = { GranularityPeriod.SECONDS_15,
      GranularityPeriod.MINUTES_5, GranularityPeriod.MINUTES_15, GranularityPeriod.HOURS_1, };

  private int value;

  private int inSeconds;

  public static GranularityPeriod convertFromSeconds(int seconds)
      throws InvalidGranularityPeriodException {
    for (int i = 0; i < periods.length; i++) {
      if (periods[i].inSeconds() == seconds) {
        // Example: 900 returns MINUTES_15, 15 needs the TEST property set to any value, and 60
        // throws.
        if (periods[i].equals(SECONDS_15)) {
          // 15 seconds is only accepted when the TEST system property is set
          if (!(System.getProperty("TEST") != null)) {
            throw new InvalidGranularityPeriodException();
          }
        }
        return periods[i];
      }
    }
    throw new InvalidGranularityPeriodException();
  }
  @Override
  public boolean equals(Object obj) {
    // Compares by id rather than identity, so a deserialized copy equals the constant it came
    // from.
    if (obj == null) return false;

    // is of same class ?
    if (obj.getClass().equals(this.getClass()) == false) return false;

    // has same value as OUR enumeration value ?
    if (((GranularityPeriod) obj).value != this.value) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Consistent with equals, which compares only the id.
    return value;
  }

  private GranularityPeriod(int value, int seconds) {
    this.value = value;
    this.inSeconds = seconds;
  }

  public int inSeconds() {
    return inSeconds;
  }
}
