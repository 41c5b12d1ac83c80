// Stand-in for the driver interface of the fiscal register vendor's "drivers10" SDK (no registry serves
// that SDK); only what the built settings screen names.
package ru.obvonex.drivers10.fptr;

public interface IFptr {
    String getSettings();

    void setParam(int paramId, String value);

    void utilMapping();

    String getParamString(int paramId);

    void destroy();
}
