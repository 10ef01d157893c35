package com.priveren.ddcs.lillyautoinjector.comm.utils

import android.annotation.SuppressLint
import android.content.Context
import com.priveren.ddcs.lillyautoinjector.comm.InjectorError
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.CipherException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.CryptoServiceException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.InjectorReadException
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps the signed data read from each injector in the app's private files, one file per device
 * address, until its decryption key arrives. The data is an 8-byte initialization vector followed
 * by the AES-CTR encrypted rest of the connected-state frame.
 */
internal class FileService(private val context: Context) {

    private val directory: File
        get() = File(context.filesDir, DIRECTORY).apply { mkdirs() }

    private fun fileFor(address: String) = File(directory, address.replace(":", "") + ".bin")

    @Throws(IOException::class)
    fun saveConnectedStateDataBytes(address: String, bytes: ByteArray) {
        fileFor(address).writeBytes(bytes)
    }

    fun connectedDataExists(address: String): Boolean = fileFor(address).isFile

    @Throws(
        CipherException::class,
        CryptoServiceException::class,
        InjectorReadException::class,
        IOException::class
    )
    fun loadConnectedStateData(address: String, token: ByteArray): ConnectedStateData {
        val bytes = fileFor(address).readBytes()
        if (bytes.size < FRAME_SIZE) throw InjectorReadException(InjectorError.ReadError.description)
        val iv = bytes.copyOfRange(0, IV_SIZE)
        val cipher = try {
            Cipher.getInstance(TRANSFORMATION).apply {
                // The 8-byte vector is the nonce; the low 8 bytes of the counter block start at zero.
                init(Cipher.DECRYPT_MODE, SecretKeySpec(token, "AES"), IvParameterSpec(iv.copyOf(16)))
            }
        } catch (e: InvalidKeyException) {
            throw CryptoServiceException(InjectorError.DecryptError.description, e)
        } catch (e: GeneralSecurityException) {
            throw CipherException(InjectorError.DecryptError.description, e)
        }
        val plain = try {
            cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
        } catch (e: GeneralSecurityException) {
            throw CipherException(InjectorError.DecryptError.description, e)
        }
        return ConnectedStateData(iv + plain)
    }

    companion object {
        private const val DIRECTORY = "lai"
        private const val TRANSFORMATION = "AES/CTR/NoPadding"
        private const val IV_SIZE = 8
        private const val FRAME_SIZE = 63

        /**
         * init must run before instance is read; a later call replaces the stored service.
         */
        fun init(context: Context) {
            instance = FileService(context.applicationContext ?: context)
        }

        @SuppressLint("StaticFieldLeak")
        lateinit var instance: FileService
    }
}
