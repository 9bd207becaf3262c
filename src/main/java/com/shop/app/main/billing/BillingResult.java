/*
 * isSuccess and isFailure are exact complements, so every code falls into exactly one of them.
 */
package com.shop.app.main.billing;

/** The billing service's response code for one call; 0 is success. */
public class BillingResult {
    final int response;

    public BillingResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return response != 0;
    }
}
