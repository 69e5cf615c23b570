package net.sylarel.internal.application.query

import net.sylarel.v5.base.annotations.CordaSerializable

/**
 * Simple class for a Named Query parameter that has been converted to JSON
 */
@CordaSerializable
data class NamedQueryParameterAsJson(val parameterInJson: String)
