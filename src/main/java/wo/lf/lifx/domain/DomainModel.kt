/*
 * Maps each numeric message type to the companion object of its payload class. A reader that knows
 * a message's type number can call parse on the matching entry to turn payload bytes in a
 * ByteBuffer into a LifxMessagePayload. The file also declares an empty open base class.
 */
package wo.lf.lifx.domain

/**
 * Declares no members, so anything extending it gets only what Any provides.
 */
open class DomainBase {

}

/**
 * Each key is a MessageType value converted with toInt. Each value is a payload class name used as
 * an expression, which in Kotlin means that class's companion object. Looking up a type number not
 * listed here makes get return null, so callers must handle that case. If two entries produced the
 * same key, hashMapOf would keep only the later one. The result is a mutable HashMap, so entries
 * can be added or replaced at runtime.
 */
val payloadFactories = hashMapOf<Int,LifxMessageDeserialzable>(
    MessageType.GetService.value.toInt() to GetService,
    MessageType.StateService.value.toInt() to StateService,
    MessageType.GetHostInfo.value.toInt() to GetHostInfo,
    MessageType.StateHostInfo.value.toInt() to StateHostInfo,
    MessageType.GetHostFirmware.value.toInt() to GetHostFirmware,
    MessageType.StateHostFirmware.value.toInt() to StateHostFirmware,
    MessageType.GetWifiInfo.value.toInt() to GetWifiInfo,
    MessageType.StateWifiInfo.value.toInt() to StateWifiInfo,
    MessageType.GetWifiFirmware.value.toInt() to GetWifiFirmware,
    MessageType.StateWifiFirmware.value.toInt() to StateWifiFirmware,
    MessageType.GetPower.value.toInt() to GetPower,
    MessageType.SetPower.value.toInt() to SetPower,
    MessageType.StatePower.value.toInt() to StatePower,
    MessageType.GetLabel.value.toInt() to GetLabel,
    MessageType.SetLabel.value.toInt() to SetLabel,
    MessageType.StateLabel.value.toInt() to StateLabel,
    MessageType.GetVersion.value.toInt() to GetVersion,
    MessageType.StateVersion.value.toInt() to StateVersion,
    MessageType.GetInfo.value.toInt() to GetInfo,
    MessageType.StateInfo.value.toInt() to StateInfo,
    MessageType.Acknowledgement.value.toInt() to Acknowledgement,
    MessageType.GetLocation.value.toInt() to GetLocation,
    MessageType.SetLocation.value.toInt() to SetLocation,
    MessageType.StateLocation.value.toInt() to StateLocation,
    MessageType.GetGroup.value.toInt() to GetGroup,
    MessageType.SetGroup.value.toInt() to SetGroup,
    MessageType.StateGroup.value.toInt() to StateGroup,
    MessageType.EchoRequest.value.toInt() to EchoRequest,
    MessageType.EchoResponse.value.toInt() to EchoResponse,
    MessageType.LightGet.value.toInt() to LightGet,
    MessageType.LightSetColor.value.toInt() to LightSetColor,
    MessageType.LightSetWaveform.value.toInt() to LightSetWaveform,
    MessageType.LightState.value.toInt() to LightState,
    MessageType.LightSetWaveformOptional.value.toInt() to LightSetWaveformOptional,
    MessageType.LightGetPower.value.toInt() to LightGetPower,
    MessageType.LightSetPower.value.toInt() to LightSetPower,
    MessageType.LightStatePower.value.toInt() to LightStatePower,
    MessageType.GetInfrared.value.toInt() to GetInfrared,
    MessageType.StateInfrared.value.toInt() to StateInfrared,
    MessageType.SetInfrared.value.toInt() to SetInfrared,
    MessageType.SetColorZones.value.toInt() to SetColorZones,
    MessageType.GetColorZones.value.toInt() to GetColorZones,
    MessageType.StateZone.value.toInt() to StateZone,
    MessageType.StateMultiZone.value.toInt() to StateMultiZone,
    MessageType.GetDeviceChain.value.toInt() to GetDeviceChain,
    MessageType.StateDeviceChain.value.toInt() to StateDeviceChain,
    MessageType.SetUserPosition.value.toInt() to SetUserPosition,
    MessageType.GetTileState64.value.toInt() to GetTileState64,
    MessageType.StateTileState64.value.toInt() to StateTileState64,
    MessageType.SetTileState64.value.toInt() to SetTileState64
    )
