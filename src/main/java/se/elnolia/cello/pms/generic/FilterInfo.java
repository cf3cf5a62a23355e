/*
 * Carries the settings of one trace activation: recording type, triggering object, observed
 * objects, filter, time window and sampling rate, plus output mode, destination and trace
 * reference. The nine-argument constructor stores every value as passed, while the six-argument
 * one fills the last three with defaults: file output, an empty host on port 0 and an empty
 * reference. Getters hand back the stored references, so arrays such as the time window stay
 * shared with whoever supplied them.
 */
package se.elnolia.cello.pms.generic;

public class FilterInfo {

  private RecordingType recordingType; // compulsory

  private ObservationObject triggeringObject; // compulsory

  private ObservationObject[] observationObjectList; // compulsory

  private Filter filter; // compulsory

  private int[] timeWindow; // compulsory

  private int samplingRate; // compulsory

  private OutputMode outputMode; // optional

  private DestinationAddress destinationAddress; // optional

  private String traceReference; // optional

  // constants
  private OutputMode DEFAULT_OUTPUT_MODE = OutputMode.FILE;

  /**
   * These defaults are instance fields, initialised before either constructor body runs, so the
   * six-argument constructor can read them; each FilterInfo gets its own DestinationAddress
   * object.
   */
  private DestinationAddress DUMMY_DESTINATION_ADDRESS = new DestinationAddress("", 0);

  private String DUMMY_TRACE_REFERENCE = "";

  // constructors
  FilterInfo(RecordingType recordingType, ObservationObject triggeringObject,
      ObservationObject[] observationObjectList, Filter filter, int[] timeWindow,
      int samplingRate, OutputMode outputMode, DestinationAddress destinationAddress,
      String traceReference) {
    // Nothing is checked here, so null is stored even for fields marked compulsory; defaults are
    // applied only by the shorter constructor.
    this.recordingType = recordingType;
    this.triggeringObject = triggeringObject;
    this.observationObjectList = observationObjectList;
    this.filter = filter;
    this.timeWindow = timeWindow;
    this.samplingRate = samplingRate;
    this.outputMode = outputMode;
    this.destinationAddress = destinationAddress;
    this.traceReference = traceReference;
  }

  FilterInfo(RecordingType recordingType, ObservationObject triggeringObject,
      ObservationObject[] observationObjectList, Filter filter, int[] timeWindow, int samplingRate) {
    this.recordingType = recordingType;
    this.triggeringObject = triggeringObject;
    this.observationObjectList = observationObjectList;
    this.filter = filter;
    this.timeWindow = timeWindow;
    this.samplingRate = samplingRate;

    // set default values for the optional fields
    this.outputMode = DEFAULT_OUTPUT_MODE;
    this.destinationAddress = DUMMY_DESTINATION_ADDRESS;
    this.traceReference = DUMMY_TRACE_REFERENCE;
  }

  // methods
  public RecordingType getRecordingType() {
    return recordingType;
  }

  public ObservationObject getTriggeringObject() {
    return triggeringObject;
  }

  public ObservationObject[] getObservationObjectList() {
    return observationObjectList;
  }

  public Filter getFilter() {
    return filter;
  }

  /**
   * The array itself is returned, so changes made by the caller show up in this FilterInfo.
   */
  public int[] getTimeWindow() {
    return timeWindow;
  }

  public int getSamplingRate() {
    return samplingRate;
  }

  public OutputMode getOutputMode() {
    return outputMode;
  }

  public DestinationAddress getDestinationAddress() {
    return destinationAddress;
  }

  public String getTraceReference() {
    return traceReference;
  }

}
