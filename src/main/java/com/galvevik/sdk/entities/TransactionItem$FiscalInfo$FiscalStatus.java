/*
 * Fiscal states of a transaction, with codes 0, 1, 2 and 4.
 */
package com.galvevik.sdk.entities;

public enum TransactionItem$FiscalInfo$FiscalStatus {

            NONE(0),
            CREATED(1),
            SUCCESS(2),
            FAILURE(4)

            ;
            int value;
            TransactionItem$FiscalInfo$FiscalStatus(int v){value=v;}
            /**
             * An unknown code such as 3 maps to NONE rather than null, unlike
             * LinkedCard$Status.FromInt.
             */
            public static TransactionItem$FiscalInfo$FiscalStatus FromInt(int v){
                for(TransactionItem$FiscalInfo$FiscalStatus s:values()){
                    if(s.getValue()==v) return s;
                }
                return NONE; // default
            }
            public int getValue(){return value;}
        }
