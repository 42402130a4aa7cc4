/*
 * Holds an event name, JSON properties and a replaceable component config.
 */
package exposure

import org.json.JSONObject

data class ViewExposureData<Config : HugMakeComponent>(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: Config? = null

    )
