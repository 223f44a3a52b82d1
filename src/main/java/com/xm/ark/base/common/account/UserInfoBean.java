package com.xm.ark.base.common.account;

import java.math.BigDecimal;

/**
 * The user's account as the server answers it (parsed with fastjson): its coins and its cash
 * balance.
 */
public class UserInfoBean {

    private CoinBean userCoin;
    private BigDecimal balance;

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
