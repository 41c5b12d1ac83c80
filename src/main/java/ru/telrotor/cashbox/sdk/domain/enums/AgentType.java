/*
 * Agent kinds whose ids are single bits, so a combined mask can be decoded into a list. NONE has
 * id 0 and so never matches a mask.
 */
package ru.telrotor.cashbox.sdk.domain.enums;

import java.util.ArrayList;
import java.util.List;

public enum AgentType {

    NONE(0),

    BPA(1),     //Банковский платежный агент

    BPSA(2),    //Банковский платежный субагент
    PA(4),      //Платежный агент

    PSA(8),     //Платежный субагент
    TRUSTED(16),  //Поверенный
    COMISSIONER(32),   //Комиссионер
    AGENT(64);//Другой агент

    private final Integer id;


    AgentType(Integer id) {
        this.id = id;
    }

    /**
     * Returns null when no constant has exactly this id, which includes combined masks such as 3.
     */
    public static AgentType getById(int id) {
        for (AgentType agentType : values()) {
            if (agentType.id == id) {
                return agentType;
            }
        }
        return null;
    }

    /**
     * Lists every constant whose bit is set, in declaration order. For example, mask 5 gives BPA
     * and PA, and mask 0 gives an empty list.
     */
    public static List<AgentType> parse(int agentTypeMask) {
        List<AgentType> list = new ArrayList<>();
        for (AgentType e : values()) {
            if ((e.getId() & agentTypeMask) != 0) list.add(e);
        }
        return list;
    }

    public Integer getId() {
        return id;
    }
}
