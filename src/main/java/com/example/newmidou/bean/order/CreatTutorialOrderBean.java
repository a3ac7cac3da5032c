package com.example.newmidou.bean.order;

/** Reply of api/order/createOrderSnByTutorials.json (tutorial order). */
public class CreatTutorialOrderBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
