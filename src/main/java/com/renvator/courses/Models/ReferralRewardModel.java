/*
 * Holds one referral reward record: who earned it, the related transaction, the reward and its
 * currency symbol as text, an order status, an added date, the referred person's name and an
 * is_paid flag. Api returns lists of these from the referral reward endpoint.
 */
package com.renvator.courses.Models;

public class ReferralRewardModel {

    /**
     * Fields are package-private and only the default constructor exists. Code outside this
     * package reads and fills a record only through the accessors below.
     */
    Integer id;
    /**
     * is_paid is a boxed Integer, so it stays null when never set. Unboxing it then throws.
     */
    Integer is_paid;
    String user_id;
    String transaction_id;
    String reward;
    String currency_symbol;
    String order_status;
    String added_date;
    String referral_name;

    public String getReferral_name() {
        return referral_name;
    }

    public void setReferral_name(String referral_name) {
        this.referral_name = referral_name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public Integer getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(Integer is_paid) {
        this.is_paid = is_paid;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }
}
