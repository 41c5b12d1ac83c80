/*
 * Verification statuses of a linked card, each tied to a numeric code.
 */
package com.galvevik.sdk.entities;

public enum LinkedCard$Status {

        CREATED(             1),   // initial(created) status
        VERIFYING(           2),   // verification process
        VERIFIED(            3),   // verified status
        FAILED_TO_VERIFY(   10);   // failed to verify
        ;
        int value;
        LinkedCard$Status(int v){value=v;}
        /**
         * Linear search over the codes; an unmatched value such as 4 returns null, so callers must
         * check for null.
         */
        public static LinkedCard$Status FromInt(int v){
            for(LinkedCard$Status r:values()){
                if(r.value==v) return r;
            }
            return null;
        }
    }
