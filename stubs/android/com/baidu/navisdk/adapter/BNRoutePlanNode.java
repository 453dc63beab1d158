// Stand-in for the Baidu navigation SDK's BNRoutePlanNode (com.baidu.navisdk.adapter, not served by any
// registry): a point of a route, handed between activities in a Bundle.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum CoordinateType {
        GCJ02, WGS84, BD09_MC
    }

    private final double longitude;
    private final double latitude;
    private final String name;
    private final String description;
    private final CoordinateType coordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description,
            CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }

    public String getName() {
        return name;
    }
}
