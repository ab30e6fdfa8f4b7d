/*
 * Annotated entity with a generated id, name and price, queried by the example.
 */
package com.calrenia.utils.faces;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Entity of the example.
 */
@Entity
public class Item {
    @Id
    @GeneratedValue
    private Long id;

    private String name;

    private int price;

    /**
     * Hibernate needs this no-argument constructor to load rows.
     */
    Item() {
    }

    Item(String name, int price) {
        this.name = name;
        this.price = price;
    }
}
