/*
 * Holds the PrefsRepository it is built with and adds no behaviour.
 */
package unnamed

class DeviceInfoRepository(val prefs: PrefsRepository)
