/*
 * Thrown when a container's type and version are not a pair the reader accepts; the message shows
 * both.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.base.exceptions.CordaRuntimeException

class WireTransactionDeserializationException(wtc: WireTransactionContainer): CordaRuntimeException(
    "Unable to create WireTransaction with Type='${wtc.type}', key='${wtc.version}'"
)
