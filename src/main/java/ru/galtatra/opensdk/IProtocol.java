package ru.galtatra.opensdk;

import java.util.Set;

public interface IProtocol {
    String getName();

    /**
     *
     * @return set of {@link Constants.CommandType}
     */
    Set<Integer> getSupportedOperations();
}
