/*
 * Contract for a named, releasable part that exposes its core module and a source reference.
 */
package engine.api;

import identifiers.Identifier2;
import modules.CoreModule;

public interface Component{
    CoreModule getCoreModule();
    void release();

    Identifier2 getSourceRef();
    String getName();
}
