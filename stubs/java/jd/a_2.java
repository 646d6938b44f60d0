// Stand-in for Open Measurement's InteractionType.
package jd;

public enum a_2 {
    CLICK, INVITATION_ACCEPTED
}
