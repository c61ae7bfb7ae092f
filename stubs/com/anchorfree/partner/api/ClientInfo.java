// Stand-in for the VPN SDK's client info: the carrier id only.
package com.anchorfree.partner.api;

public class ClientInfo {
    private final String carrierId;

    public ClientInfo(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierId() {
        return carrierId;
    }
}
