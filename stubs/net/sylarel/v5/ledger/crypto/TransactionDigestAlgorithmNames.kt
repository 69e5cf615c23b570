// Stand-in for the platform API's digest algorithm names: nothing here calls its members.
package net.sylarel.v5.ledger.crypto

class TransactionDigestAlgorithmNames
