/*
 * Holds the two shared BoardingPassEvent constants, one with purchase and one free, and picks one
 * by purchase flag.
 */
package analytics.event.boardingpass;

public final class BoardingPassEvents {
    @org.jetbrains.annotations.NotNull
    private static final BoardingPassEvent boardingPass = new BoardingPassEvent("boarding_pass", true);
    @org.jetbrains.annotations.NotNull
    private static final BoardingPassEvent boardingPassFree = new BoardingPassEvent("boarding_pass_free", false);
    
    @org.jetbrains.annotations.NotNull
    public static final BoardingPassEvent getBoardingPass() {
        return boardingPass;
    }
    
    @org.jetbrains.annotations.NotNull
    public static final BoardingPassEvent getBoardingPassFree() {
        return boardingPassFree;
    }
    
    @org.jetbrains.annotations.NotNull
    public static final BaseBoardingEvent forPurchase(boolean withPurchase) {
        // true returns the "boarding_pass" instance and false the "boarding_pass_free" one; each
        // call returns the same objects.
        return withPurchase ? boardingPass : boardingPassFree;
    }
}
