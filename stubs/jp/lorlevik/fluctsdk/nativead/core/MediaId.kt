// Stand-in for the ad SDK's MediaId: the group and unit a native ad is asked for.
package jp.lorlevik.fluctsdk.nativead.core

data class MediaId(val groupId: String, val unitId: String)
