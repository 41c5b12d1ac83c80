/*
 * Mutable holder of agent, operator and provider details; Lombok generates accessors, equals,
 * hashCode and toString from its fields.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentInfo {
    private int agentType;
    private String[] agentPhone;
    private String agentOperation;

    private String[] paymentOperatorPhone;
    private String paymentOperatorName;

    private String transferOperatorName;
    private String transferOperatorInn;
    private String transferOperatorAddress;
    private String[] transferOperatorPhone;

    private String providerName;
    private String[] providerPhone;
    private String providerInn;

    /**
     * Lombok's generated equals consults this, so only other AgentInfo instances can compare
     * equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof AgentInfo;
    }
}
