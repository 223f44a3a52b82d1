// Stand-in for the com.blizzard.tool base library (not served): the callback of a network request,
// with the one member the app calls, the failure report (code, message).
package com.blizzard.tool.network.response;

public interface IResponse<T> {

    void onFailure(String code, String message);
}
