// Stand-in for the platform API's signature type: nothing here calls its members.
package net.sylarel.v5.application.crypto

class DigitalSignatureAndMeta
