/*
 * Holds one withdrawal request as returned by Api's withdraw history endpoint, with an integer
 * status and the amount as text.
 */
package com.renvator.courses.Models;

public class UserWithdrawRequestModel {
    public Integer id;
    public String user_id;
    public String ammount;
    public String added_date;
    public String payment_method;
    public String payment_information;
    public Integer status;
}
