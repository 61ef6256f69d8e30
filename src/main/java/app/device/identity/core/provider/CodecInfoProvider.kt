package app.device.identity.core.provider

import android.media.MediaCodecList

/**
 * Only codecs fit for regular decoding or encoding are listed, in the order MediaCodecList gives.
 */
class CodecInfoProvider {
    /** The names of the device's media codecs. */
    fun getCodecs(): List<String> = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.map { it.name }
}
