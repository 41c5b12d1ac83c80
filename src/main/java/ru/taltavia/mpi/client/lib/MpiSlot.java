package ru.taltavia.mpi.client.lib;

import java.io.Serializable;

/**
 * Этот класс описывает данные слота на устройстве
 */
public class MpiSlot implements Serializable {
    /**
     * Внутренний идентификатор слота на устройстве
     */
    private String id;

    /**
     * Идентификатор слота на стороне Интернет-магазина
     */
    private final String internalId;

    /**
     * Идентификатор устройства на стороне МПИ сервиса
     */
    private final String mpiDeviceId;

    /**
     * Идентификатор устройства на стороне Участника Системы Быстрых платежей (СБП)
     */
    private final String mpiMemberId;

    public MpiSlot(String id, String internalId, String mpiDeviceId, String mpiMemberId) {
        this.id = id;
        this.internalId = internalId;
        this.mpiDeviceId = mpiDeviceId;
        this.mpiMemberId = mpiMemberId;
    }

    @Override
    public String toString() {
        return "MpiSlot{" +
                "id='" + id + '\'' +
                ", internalId='" + internalId + '\'' +
                ", mpiDeviceId='" + mpiDeviceId + '\'' +
                ", mpiMemberId='" + mpiMemberId + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    /**
     * id is the only field that can change after construction; the other three are final.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getMpiDeviceId() {
        return mpiDeviceId;
    }

    public String getMpiMemberId() {
        return mpiMemberId;
    }
}
