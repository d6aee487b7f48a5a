package app.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * A private preferences file whose string values are stored encrypted with AES-GCM, under a key
 * derived from the password and the file name. Keys, and values of other types, are stored as
 * they are.
 */
class EncryptedPrefs private constructor(
    private val prefs: SharedPreferences,
    private val secretKey: SecretKeySpec,
) : SharedPreferences by prefs {

    constructor(context: Context, password: String, fileName: String) : this(
        context.getSharedPreferences(fileName.removeSuffix(".xml"), Context.MODE_PRIVATE),
        SecretKeySpec(
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(PBEKeySpec(password.toCharArray(), fileName.toByteArray(), 10000, 256))
                .encoded,
            "AES"
        )
    )

    override fun getString(key: String?, defValue: String?): String? =
        prefs.getString(key, null)?.let { decrypt(it) } ?: defValue

    override fun edit(): SharedPreferences.Editor = EncryptingEditor(prefs.edit())

    private fun encrypt(value: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }

    private inner class EncryptingEditor(private val editor: SharedPreferences.Editor) :
        SharedPreferences.Editor by editor {
        override fun putString(key: String?, value: String?) = apply { editor.putString(key, value?.let { encrypt(it) }) }
        override fun putStringSet(key: String?, values: MutableSet<String>?) = apply { editor.putStringSet(key, values) }
        override fun putInt(key: String?, value: Int) = apply { editor.putInt(key, value) }
        override fun putLong(key: String?, value: Long) = apply { editor.putLong(key, value) }
        override fun putFloat(key: String?, value: Float) = apply { editor.putFloat(key, value) }
        override fun putBoolean(key: String?, value: Boolean) = apply { editor.putBoolean(key, value) }
        override fun remove(key: String?) = apply { editor.remove(key) }
        override fun clear() = apply { editor.clear() }
    }
}
