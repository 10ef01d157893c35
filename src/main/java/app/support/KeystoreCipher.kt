/*
 * Encrypts with AES-256 in GCM mode using keys held in the Android Keystore under a caller-chosen
 * alias. To encrypt, create a cipher with createEncryptCipher and pass it to encrypt, which
 * returns the ciphertext with the cipher's IV. To decrypt, pass that IV and the same alias to
 * createDecryptCipher, then hand the cipher to decrypt. Both factories create the key on first
 * use, so the alias alone links the two sides.
 */
package app.support

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.priveren.vc.nonsamd.manager.CiphertextWrapper
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

internal class KeystoreCipher {

    fun createEncryptCipher(keyName: String): Cipher = createCipher().apply {
        // No IV is supplied, so the provider generates one at init; encrypt reads it back from
        // cipher.iv.
        init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
    }

    fun createDecryptCipher(keyName: String, initializationVector: ByteArray): Cipher = createCipher().apply {
        // The tag length is 128 bits, and the IV must be the one returned by encrypt for this
        // ciphertext.
        init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName), GCMParameterSpec(128, initializationVector))
    }

    /**
     * doFinal checks the GCM tag and throws if the ciphertext, IV or key does not match.
     */
    fun decrypt(ciphertext: ByteArray, cipher: Cipher): ByteArray = cipher.doFinal(ciphertext)

    /**
     * The plaintext is encoded as UTF-8, and the IV is paired with the ciphertext in the returned
     * wrapper.
     */
    fun encrypt(plaintext: String, cipher: Cipher): CiphertextWrapper = CiphertextWrapper(cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8"))), cipher.iv)

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android Keystore must be loaded before keys can be looked up.
        keyStore.load(null)
        // An existing key is reused as it is; the parameters below apply only when the alias has
        // no key yet.
        keyStore.getKey(keyName, null)?.run { return this as SecretKey }
        val keyGenParams: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
            keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    private fun createCipher(): Cipher {
        return Cipher.getInstance("AES/GCM/NoPadding")
    }
}
