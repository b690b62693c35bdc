// Stand-in for the PayU SDK's PayuConfig (the PayU SDK is not served here): which PayU environment to use.
package com.payu.india.Model;

import java.io.Serializable;

public class PayuConfig implements Serializable {

    private int environment;

    public void setEnvironment(int environment) {
        this.environment = environment;
    }
}
