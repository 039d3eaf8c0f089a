// Stand-in for the platform, which can't be had: the proxy of a business object being created.
package com.lanvebex.i3dx.kwe;

import com.lanvebex.knowledge_itfs.KweType;

import matrix.db.CreateParameters;

public class I3DXBOProxy {

    private final CreateParameters createParameters;

    public I3DXBOProxy(CreateParameters createParameters) {
        this.createParameters = createParameters;
    }

    public CreateParameters get() {
        return createParameters;
    }

    /** The object's type, or null where the create parameters name none. */
    public KweType getType() {
        return createParameters == null || createParameters.getType() == null ? null : new KweType(createParameters.getType());
    }
}
