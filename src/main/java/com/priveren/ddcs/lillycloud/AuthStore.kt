/*
 * Keeps two access tokens, an Okta token and an LC3 token, in a SharedPreferences store chosen by
 * the subclass. The token properties read and write straight through that store on every access,
 * so nothing is cached in fields. Each subclass builds its store lazily, so nothing is created
 * until a token is first read or written. The init factory picks the backing store from the
 * context, and clearCredentials removes both tokens in a single edit.
 */
package com.priveren.ddcs.lillycloud

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Local storage for secure data like the Okta access token
 */
internal sealed class AuthStore {

    /**
     * Okta access token.
     */
    var oktaAccessToken: String?
        get() = preferences.getString(PREFERENCE_KEY_OKTA_ACCESS_TOKEN, null)
        set(token) {
            // A fresh editor is taken on every set and applied at once, so each assignment is its
            // own write; assigning null makes later reads return null.
            val editor = preferences.edit()
            editor.putString(PREFERENCE_KEY_OKTA_ACCESS_TOKEN, token)
            editor.apply()
        }

    /**
     * LC3 access token
     */
    var lc3AuthToken: String?
        get() = preferences.getString(PREFERENCE_KEY_LC3_TOKEN, null)
        set(token) {
            val editor = preferences.edit()
            editor.putString(PREFERENCE_KEY_LC3_TOKEN, token)
            editor.apply()
        }

    /**
     * Each subclass supplies this lazily; the token properties and clearCredentials are its only
     * readers and writers here.
     */
    protected abstract val preferences: SharedPreferences

    /**
     * [AuthStore] implementation that uses in-memory storage.
     */
    object InMemory : AuthStore() {

        /**
         * A hand-written SharedPreferences backed by a plain map, so tokens live only as long as
         * the process.
         */
        override val preferences: SharedPreferences by lazy {
            object : SharedPreferences {
                /**
                 * Holds the values visible to readers; only the editor's apply changes it.
                 */
                private val map: MutableMap<String, Any?> =
                    mutableMapOf()
                private val listeners: MutableList<SharedPreferences.OnSharedPreferenceChangeListener> =
                    mutableListOf()

                override fun getAll(): Map<String, *> {
                    // Returns a copy, so callers cannot change the stored values through the
                    // result.
                    return HashMap(map)
                }

                /**
                 * The safe cast means a value of another type under the same key gives the
                 * default; for example, if an Int 5 is stored under the key, this returns
                 * defValue.
                 */
                override fun getString(key: String?, defValue: String?): String? =
                    map[key] as? String ?: defValue

                override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? =
                    map[key] as? MutableSet<String> ?: defValues

                override fun getInt(key: String?, defValue: Int): Int =
                    map[key] as? Int ?: defValue

                override fun getLong(key: String?, defValue: Long): Long =
                    map[key] as? Long ?: defValue

                override fun getFloat(key: String?, defValue: Float): Float =
                    map[key] as? Float ?: defValue

                override fun getBoolean(key: String?, defValue: Boolean): Boolean =
                    map[key] as? Boolean ?: defValue

                override fun contains(key: String?): Boolean = map.containsKey(key)

                /**
                 * Every call returns the same editor object, so values staged in one edit session
                 * carry over into the next.
                 */
                override fun edit(): SharedPreferences.Editor = editor

                override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
                    listeners.add(listener)
                }

                override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
                    listeners.remove(listener)
                }

                /**
                 * Built when the preferences object is constructed; it is declared after the other
                 * members but still runs during that same construction.
                 */
                private val editor = object : SharedPreferences.Editor {
                    // Staged copy of the values, filled from map when the editor is built; puts
                    // and removes change only this until apply.
                    private val tempValues: MutableMap<String, Any?> =
                        mutableMapOf<String, Any?>().also {
                            it.putAll(map)
                        }

                    // Keys reported to listeners on apply; each put, remove or clear adds to it.
                    private val keysChanged: MutableList<String> = mutableListOf()

                    override fun putString(key: String, value: String?): SharedPreferences.Editor =
                        apply {
                            tempValues[key] = value
                            keysChanged.add(key)
                        }

                    override fun putStringSet(
                        key: String,
                        values: MutableSet<String>?
                    ): SharedPreferences.Editor =
                        apply {
                            tempValues[key] = values
                            keysChanged.add(key)
                        }

                    override fun putInt(key: String, value: Int): SharedPreferences.Editor = apply {
                        tempValues[key] = value
                        keysChanged.add(key)
                    }

                    override fun putLong(key: String, value: Long): SharedPreferences.Editor =
                        apply {
                            tempValues[key] = value
                            keysChanged.add(key)
                        }

                    override fun putFloat(key: String, value: Float): SharedPreferences.Editor =
                        apply {
                            tempValues[key] = value
                            keysChanged.add(key)
                        }

                    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor =
                        apply {
                            tempValues[key] = value
                            keysChanged.add(key)
                        }

                    override fun remove(key: String): SharedPreferences.Editor = apply {
                        tempValues.remove(key)
                        keysChanged.add(key)
                    }

                    // Marks every committed key as changed, so listeners hear about keys that
                    // existed before the clear.
                    override fun clear(): SharedPreferences.Editor = apply {
                        tempValues.clear()
                        keysChanged.addAll(map.keys)
                    }

                    override fun commit(): Boolean {
                        // Writes happen synchronously here, so commit has nothing to wait for and
                        // reports success unconditionally.
                        apply()
                        return true
                    }

                    override fun apply() {
                        // The whole map is replaced by the staged copy rather than merged, so the
                        // staged copy decides the full contents.
                        map.clear()
                        map.putAll(tempValues)
                        for (listener in listeners) {
                            for (key in keysChanged) {
                                // Calls each listener once per recorded key; with 2 listeners and
                                // 3 keys, that is 6 calls.
                                listener.onSharedPreferenceChanged(preferences, key)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * [AuthStore] implementation that uses encrypted storage. This should be used in production.
     */
    class Encrypted(private val context: Context) : AuthStore() {

        /**
         * Builds a 256-bit AES-GCM Keystore key spec with no padding; getOrCreate returns the
         * key's alias string, which the encrypted store below needs.
         */
        private val masterKey: String by lazy {
            val keyGenParameterSpec =
                KeyGenParameterSpec.Builder(
                    "key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()

            MasterKeys.getOrCreate(keyGenParameterSpec)
        }

        /**
         * Preference names are encrypted with AES256-SIV, which is deterministic, so the same key
         * name always maps to the same stored entry; values use AES256-GCM.
         */
        override val preferences: SharedPreferences by lazy {
            EncryptedSharedPreferences.create(
                PREFERENCES_STORE,
                masterKey,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    /**
     * [AuthStore] implementation that uses unencrypted storage. Use in unit tests.
     */
    class Unencrypted(private val context: Context) : AuthStore() {

        /**
         * A plain private preferences file under the same store name as the encrypted variant.
         */
        override val preferences: SharedPreferences by lazy {
            context.getSharedPreferences(
                PREFERENCES_STORE,
                Context.MODE_PRIVATE
            )
        }
    }

    companion object {

        /**
         * The file name shared by the Encrypted and Unencrypted stores.
         */
        private const val PREFERENCES_STORE = "LillyCloudStore"
        private const val PREFERENCE_KEY_OKTA_ACCESS_TOKEN = "OktaAccessKey"
        private const val PREFERENCE_KEY_LC3_TOKEN = "LC3AuthKey"

        /**
         * Returns the appropriate [AuthStore] implementation based on the specified [context].
         */
        @JvmStatic
        @JvmOverloads
        fun init(context: Context? = null) = if (context?.applicationContext == null) {
            // A null context, or one with no application context, gets the shared InMemory
            // singleton, so all such callers see the same tokens.
            InMemory
        } else if (Build.FINGERPRINT.contains("robolectric")) {
            // Robolectric builds report a fingerprint containing this text, so these runs skip the
            // Keystore and use plain preferences.
            Unencrypted(context)
        } else {
            // Each call builds a new Encrypted instance, but all instances open the same named
            // store.
            Encrypted(context)
        }
    }

    fun clearCredentials() {
        // Both removals go into one edit and are applied together; any other entries in the store
        // stay as they are.
        val editor = preferences.edit()
        editor.remove(PREFERENCE_KEY_LC3_TOKEN)
        editor.remove(PREFERENCE_KEY_OKTA_ACCESS_TOKEN)
        editor.apply()
    }
}
