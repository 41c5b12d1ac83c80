/*
 * Builds the terminal adapter for a mode. It keeps one process-wide Ingenico task context and one
 * SkyPos driver in static fields, so each call after the first wraps the same underlying driver in
 * a fresh adapter.
 */
package payment.driver;

import android.content.Context;

import app.lanmevex.SkyLanmeVex;

import com.dorrania.ingenicopos.IngenicoDriver;
import com.dorrania.ingenicopos.TaskContext;
import com.dorrania.multipos.Mode;

import java.lang.ref.WeakReference;

public final class DriverFactory {

    public static SkyLanmeVex skyLanmeVex;
    public static TaskContext ingenicoContext;

    public static AbstractLanmeVex createDriver(final Context context, final Mode mode) {
        switch (mode) {
            case INGENICO: {
                // The first INGENICO request builds or reuses IngenicoDriver.instance; later calls
                // ignore the context argument.
                if (DriverFactory.ingenicoContext == null) {
                    IngenicoDriver instance = IngenicoDriver.instance;
                    if (instance == null) {
                        instance = new IngenicoDriver(context);
                        IngenicoDriver.instance = instance;
                    }
                    final TaskContext ingenicoContext = new TaskContext();
                    ingenicoContext.driver = instance;
                    DriverFactory.ingenicoContext = ingenicoContext;
                }
                return new IngenicoLanmeVex(DriverFactory.ingenicoContext);
            }
            case SKYPOS: {
                if (DriverFactory.skyLanmeVex == null) {
                    final SkyLanmeVex existing = SkyLanmeVex.instance;
                    // A reused SkyPos driver gets a weak reference to the caller's context; a new
                    // one takes the context in its constructor.
                    if (existing != null) {
                        existing.contextRef = new WeakReference<>(context);
                    } else {
                        SkyLanmeVex.instance = new SkyLanmeVex(context);
                    }
                    DriverFactory.skyLanmeVex = SkyLanmeVex.instance;
                }
                return new SkyPosImpl(DriverFactory.skyLanmeVex);
            }
            // AUTO and every mode other than the two above yield null.
            default: {
                return null;
            }
        }
    }
}
