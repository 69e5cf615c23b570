// Stand-in for the platform API's crypto types: nothing here calls their members.
package net.sylarel.v5.crypto

class SecureHash

class DigestService
