/*
 * Wraps one of two camera-filtering routines behind the CameraFilter interface and picks between
 * them by an integer tag fixed at construction. Tag 0 treats the stored source as a String and
 * delegates to Camera2CameraCoordinator.a. Any other tag treats the source as a CameraInfoInternal
 * and delegates to f_2.e.
 */
package camera.filters;

import androidx.camera.camera2.internal.concurrent.Camera2CameraCoordinator;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.e;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;
import androidx.camera.core.impl.f_2;

import java.util.List;

public final class CameraFilterImpl implements CameraFilter{
    public final int filterType;
    public final Object filterSource;

    public CameraFilterImpl(Object filterSource, int filterType){
        this.filterType = filterType;
        this.filterSource = filterSource;
    }

    @Override
    public final List filter(List list){

        // The cast has to match the tag: a tag of 0 with a non-String source throws
        // ClassCastException here.
        switch(filterType){
            case 0:
                return Camera2CameraCoordinator.a((String)filterSource,list);
            default:
                return f_2.e((CameraInfoInternal)filterSource,list);
        }
    }

    @Override
    public final Identifier getIdentifier(){

        // Both branches make the same call, so the identifier does not depend on the tag.
        switch(filterType){
            case 0:
                return e.a(this);
            default:
                return e.a(this);
        }
    }
}
