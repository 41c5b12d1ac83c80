// Stand-in for the key-store spec helper of the bank's MPI client library (no registry serves it):
// the generation spec of the library's signing keys (EC, sign and verify) in the AndroidKeyStore.
package ru.taltavia.mpi.client.lib.android;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class KeyStoreSpecs {

    private KeyStoreSpecs() {
    }

    /** Nothing to set up before a spec is built: the AndroidKeyStore provider is part of the platform. */
    public static void prepare() {
    }

    public static KeyGenParameterSpec.Builder createKeyGenParameterSpecBuilder(String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY);
    }
}
