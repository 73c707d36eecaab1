/*
 * An enterprise page whose getEnterprises returns the same list as getList.
 */
package com.net.data.model;

import java.util.List;

public class EnterprisePage extends Page<Enterprise> {

    public List<Enterprise> getEnterprises() {
        return getList();
    }
}
