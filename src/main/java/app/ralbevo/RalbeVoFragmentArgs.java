/*
 * Reads RalbeVoFragment's navigation arguments from a Bundle into a map and exposes them through
 * typed getters. fromBundle is the only method here that fills the map. hashCode and toString call
 * getSent, so a sent value must be stored before they run.
 */
package app.ralbevo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for RalbeVoFragment. "sent" is required. The three string ids are
 * optional and default to null.
 */
public final class RalbeVoFragmentArgs
    implements NavArgs
{

    /**
     * Starts with an empty map; an instance built this way has no sent value until one is put.
     */
    public RalbeVoFragmentArgs()
    {
        arguments = new HashMap();
    }

    @NonNull
    public static RalbeVoFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        RalbeVoFragmentArgs supplyboxfragmentargs = new RalbeVoFragmentArgs();
        // Set before reading so the Bundle can resolve app classes when it unparcels; here only
        // strings and a boolean are read.
        bundle.setClassLoader(RalbeVoFragmentArgs.class.getClassLoader());
        // Missing optional strings are stored as explicit nulls, so these three keys are always
        // present in the result.
        if (bundle.containsKey("box_name"))
            supplyboxfragmentargs.arguments.put("box_name", bundle.getString("box_name"));
        else
            supplyboxfragmentargs.arguments.put("box_name", null);
        if(bundle.containsKey("document_id"))
            supplyboxfragmentargs.arguments.put("document_id", bundle.getString("document_id"));
        else
            supplyboxfragmentargs.arguments.put("document_id", null);
        if(bundle.containsKey("document_item_id"))
            supplyboxfragmentargs.arguments.put("document_item_id", bundle.getString("document_item_id"));
        else
            supplyboxfragmentargs.arguments.put("document_item_id", null);
        // sent has no default: a bundle without it fails here, before anything is returned.
        if(!bundle.containsKey("sent"))
            throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
        // The primitive from getBoolean is autoboxed, so the map holds a Boolean that getSent
        // later unboxes.
        supplyboxfragmentargs.arguments.put("sent", bundle.getBoolean("sent"));
        return supplyboxfragmentargs;
    }

    @Nullable
    public String getBoxName()
    {
        return (String)arguments.get("box_name");
    }

    @Nullable
    public String getDocumentId()
    {
        return (String)arguments.get("document_id");
    }

    @Nullable
    public String getDocumentItemId()
    {
        return (String)arguments.get("document_item_id");
    }

    public boolean getSent()
    {
        // Unboxing a missing or null value throws NullPointerException, so this needs fromBundle
        // or an explicit put first.
        return ((Boolean)arguments.get("sent")).booleanValue();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            obj = (RalbeVoFragmentArgs)obj;
            // Presence, then value, per key; instances from fromBundle have all four keys, so for
            // them only values can differ.
            if(arguments.containsKey("box_name") != ((RalbeVoFragmentArgs) (obj)).arguments.containsKey("box_name"))
                return false;
            if(getBoxName() == null ? ((RalbeVoFragmentArgs) (obj)).getBoxName() != null : !getBoxName().equals(((RalbeVoFragmentArgs) (obj)).getBoxName()))
                return false;
            if(arguments.containsKey("document_id") != ((RalbeVoFragmentArgs) (obj)).arguments.containsKey("document_id"))
                return false;
            if(getDocumentId() == null ? ((RalbeVoFragmentArgs) (obj)).getDocumentId() != null : !getDocumentId().equals(((RalbeVoFragmentArgs) (obj)).getDocumentId()))
                return false;
            if(arguments.containsKey("document_item_id") != ((RalbeVoFragmentArgs) (obj)).arguments.containsKey("document_item_id"))
                return false;
            if(getDocumentItemId() == null ? ((RalbeVoFragmentArgs) (obj)).getDocumentItemId() != null : !getDocumentItemId().equals(((RalbeVoFragmentArgs) (obj)).getDocumentItemId()))
                return false;
            if(arguments.containsKey("sent") != ((RalbeVoFragmentArgs) (obj)).arguments.containsKey("sent"))
                return false;
            return getSent() == ((RalbeVoFragmentArgs) (obj)).getSent();
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        int j = 0;
        int k = 0;
        int i;
        if(getBoxName() != null)
            i = getBoxName().hashCode();
        else
            i = 0;
        if(getDocumentId() != null)
            j = getDocumentId().hashCode();
        if(getDocumentItemId() != null)
            k = getDocumentItemId().hashCode();
        // Example: all strings null and sent true gives ((31 * 31 + 0) * 31 + 0) * 31 + 1 =
        // 923522; with sent false it is 923521.
        return ((((i + 31) * 31 + j) * 31 + k) * 31 + (!getSent() ? 0 : 1));
    }

    @Override
    public String toString()
    {
        // Calls getSent, so it throws just as getSent does when sent is missing.
        return (new StringBuilder()).append("RalbeVoFragmentArgs{boxName=").append(getBoxName()).append(", documentId=").append(getDocumentId()).append(", documentItemId=").append(getDocumentItemId()).append(", sent=").append(getSent()).append("}").toString();
    }

    public final HashMap arguments;
}
