/*
 * A plain holder for an account's uid and account name, with public fields and no checks.
 */
package com.bravitor.account.listener;

public class YDAccountModel {
    public String uid;
    public String accountName;
}
