// Stand-in for the scanner service interface of the MSPOS (Multisoft) fiscal SDK (no registry
// serves that SDK); only what the built code names: the type MsposRepository holds.
package com.multisoft.drivers.fiscalcore;

public interface IScanner {
}
