package app.device

/**
 * A versioned device record of type [T].
 */
abstract class DeviceInfoBase<T>(val version: Int)
