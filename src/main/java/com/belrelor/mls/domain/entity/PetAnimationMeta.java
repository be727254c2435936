/*
 * Describes a breed's animations as public fields: for breathe, run and landing, an image list, a
 * duration and a loop flag.
 */
package com.belrelor.mls.domain.entity;

import java.util.ArrayList;

public class PetAnimationMeta {

    public String breed;
    public AnimationMeta breathe;
    public AnimationMeta run;
    public AnimationMeta landing;

    public class AnimationMeta {
       public ArrayList<String> images;
       public int duration;
       public boolean loop;
    }
}
