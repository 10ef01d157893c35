/*
 * Lists the error conditions an auto-injector flow can report, each tied to a fixed English
 * message written for display to the user. Callers pick a constant and read its text through
 * getDescription; each constant's text is set once, when the enum loads, and never changes.
 */
package com.priveren.ddcs.lillyautoinjector.comm;

public enum InjectorError {

  AccelerometerError("Device accelerometer encountered an error."),
  BleNotEnabled("Bluetooth services are not enabled. Please re-enable this permission via the Android Settings app."),
  CapReattached("Please discard pen in sharps bin. Base cap was re-inserted."),
  ImproperInjectionError("Improper Injection"),
  IrregularSkinContact("Device placement may not have been correct. Please contact your provider."),
  ScanError("There was an error while scanning for Bluetooth signals."),
  TempSensorError("Could not read Auto Injector temperature."),
  TouchSensorError("Device capacitive touch sensor encountered an error."),
  UnknownError("We encountered an error."),
  LocationError("There was an error while using location services."),
  LocationNotEnabledError("Location services are not enabled. Please re-enable this permission in app settings."),
  DataError("Error parsing data"),
  ReadError("Error reading data"),
  WriteError("The injector has failed to write the time stamp"),
  SaveError("The injector has failed to save the injector data"),
  ConnectError("The injector has failed to connect"),
  DecryptError("Error decrypting ciphertext"),
  ShutdownError("Error shutting down device");


  /**
   * Holds the message passed to the constructor; because it is final, every constant keeps the
   * same text for the life of the process.
   */
  private final String description;

  InjectorError(String desc){
    description = desc;
  }

  public final String getDescription() {
    return description;
  }
}
