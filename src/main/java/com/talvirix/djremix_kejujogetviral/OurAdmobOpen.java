/*
 * Loads and shows a full-screen app open ad each time the app process comes to the foreground,
 * using the Google Mobile Ads SDK. One object registers itself both for process lifecycle events
 * and for per-activity callbacks. The activity callbacks track which activity is on screen, and
 * the process ON_START event triggers a show attempt over that activity. Loading and showing form
 * a cycle: a successful load stores the ad and its load time, a show consumes it, and a dismissal
 * or show failure clears it and starts the next load. An ad older than four hours counts as
 * unavailable and is replaced by the next load.
 */
package com.talvirix.djremix_kejujogetviral;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Acts as a process LifecycleObserver, so it gets app-wide foreground events, and as
 * Application.ActivityLifecycleCallbacks, so it knows the activity to show over. The constructor
 * wires up both, so creating one instance is all the setup needed. All state lives in instance
 * fields except the showing flag, which is static.
 */
public class OurAdmobOpen implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks{
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Ad unit identifier, passed unchanged to every AppOpenAd.load call made by fetchAd.
     */
    private static final String admob_open_ads = "ca-app-pub-3940256099942544/3419835294";
    /**
     * Null means no ad is held. Only the load callback sets it. It is cleared after the ad is
     * dismissed or fails to show, and isAdAvailable treats null as "nothing to show".
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Kept as a field, but it is replaced with a new callback object on every fetch that gets past
     * the availability check.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Serves two purposes: it is where the activity callbacks are registered, and it is the
     * Context passed to AppOpenAd.load. Using the application rather than an activity means
     * loading does not depend on any activity being alive.
     */
    private final OurMyApplication myApplication;
    /**
     * The activity the ad is shown over. Start and resume set it, and any activity's destruction
     * sets it back to null. showAdIfAvailable reads it without checking it.
     */
    private Activity currentActivity;
    /**
     * Wall-clock milliseconds at which the held ad finished loading. It stays 0 until the first
     * successful load, which only matters together with a non-null appOpenAd.
     */
    private long loadTime = 0;
    /**
     * Static, so every instance shares it. It turns true only when the SDK reports the ad is on
     * screen, and false again on dismissal. While true, showAdIfAvailable will not start a second
     * show.
     */
    private static boolean isShowingAd = false;

    /**
     * Registers the activity callbacks before the process observer. Adding an observer to a
     * lifecycle replays events up to its current state, so if the process is already started,
     * onStart runs during this constructor. At that moment no ad has loaded, so that first call
     * only starts a fetch.
     */
    public OurAdmobOpen(OurMyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity starts after all
     * activities were stopped, so this runs on every return to the foreground, not on every
     * activity switch. Each time, it either shows a held ad or starts a load for the next
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Asynchronous load. It returns immediately when a fresh ad is already held, so callers can
     * invoke it freely without replacing a usable ad. Otherwise it builds a new callback and
     * request and starts the load, and the result arrives later through the callback. For example,
     * after a dismissal appOpenAd is null, so the check fails and a load begins; if the app
     * returns to the foreground before it completes, showAdIfAvailable finds nothing and calls
     * this again.
     */
    public void fetchAd(){
        if (isAdAvailable()){
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // Storing the ad and then the timestamp together is what makes isAdAvailable
                // return true. The timestamp starts the four-hour freshness window.
                OurAdmobOpen.this.appOpenAd = ad;
                OurAdmobOpen.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }
        };
        // A new request is built for every load attempt.
        AdRequest request = getAdRequest();
        // Requests a portrait-oriented ad using the application context. The call returns at once,
        // and the outcome arrives only through loadCallback.
        AppOpenAd.load(myApplication, admob_open_ads, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    /**
     * Builds a fresh AdRequest on each call from a fixed chain of addKeyword calls followed by
     * build(). Nothing in it depends on instance state.
     */
    private AdRequest getAdRequest(){
        return new AdRequest.Builder().
                addKeyword("How to File an Auto Insurance Claim. A Simple Process for Filing Your Auto Insurance Claim. Help filing your car insurance claim after an accident. An auto insurance claim is a request made to an insurance company for compensation. Insurance claims cover damages sustained after a car accident or for representation or intervention on the insured's behalf when they are liable for damages." +
                        " Car repairs can be expensive, so if you are involved in an accident, you will want to know how to file an insurance claim." +
                        " Contact the Police. After a car accident, start filing a claim by contacting the police. You will probably be shaken up after a car accident and may not be in the best position to assess what's happened. Having an officer take down the details of the accident or incident in the police report is always best." +
                        " In a worst-case scenario, if the other party becomes difficult, the police will be there to make sure you are safe." +
                        " An officer can also make sure ambulances or emergency services are there to handle injuries or dangerous damage such as leaking fuel or oil." +
                        " After the fact, the police report can be helpful as you file your claim." +
                        " File an Accident Report. Many states have laws for reporting accidents to the Department of Motor Vehicles (DMV) or the police. Make sure you understand your legal responsibilities and follow what needs to be done. If you are not sure, ask your insurance agent or contact your state insurance commissioner's office." +
                        " Collect Information About Your Car Accident. Having your car accident information list ready will help you keep track of the information you need to file your auto insurance claim." +
                        " It is important to document the details of the accident and be ready to provide them to the insurance company." +
                        " Call Your Insurance Company. Call your insurance company from the scene of the accident as soon as it is safe to do so. They will walk you through the next steps and tell you what information you need to send them." +
                        " If your car is not drivable, your insurer can advise you on the next steps such as transportation for you and your car." +
                        " Depending on your policy coverage, your insurer can arrange for your car to be towed, as well as reserve a rental car for you. If you do not call them, you won't know how they can help and you may spend more money than is necessary." +
                        " Claim Specialist." +
                        " Once you report your claim to your car insurance company, they will assign a claims professional, such as an adjuster, to work with you." +
                        " The adjuster will represent you in any discussions with third parties, other insurance companies, and any other people involved." +
                        " They will investigate the circumstances and work for you to get the claim settled and your vehicle repaired." +
                        " You will likely meet with your claims adjuster in person or have a discussion on the phone." +
                        " If your car is at a garage to be repaired, the claims adjuster will contact the garage and review the estimate of repairs. " +
                        "Your claims adjuster may specify the garage that will repair your car. Sometimes insurance companies prefer certain garages because they may offer guarantees on work." +
                        " In addition, if you need a rental vehicle while your vehicle is being repaired and you have the insurance endorsement for rental vehicles, your claims adjuster can make the arrangements." +
                        " The claims professional will also review any potential personal injury claims and handle payments that need to be made as well as approve costs for repairs." +
                        " Always provide the insurance claims person any information they require to make sure the claim moves quickly." +
                        " The more information they have about the accident, the better they will be able to help you and avoid delays." +
                        " The claims professional is there to answer any questions, including when your payment will be made and what to expect." +
                        " Diminished Value Claim. A partial loss is when your vehicle retains some value after an accident." +
                        " However, once your car is in an accident, aside from the normal expected repairs, you may suffer a greater financial loss and be eligible for additional compensation. " +
                        "Therefore, you may want to consider making a diminished value claim, which is affected by your specific situation and your state of residence." +
                        " Total Loss Claim and Gap Insurance Coverage." +
                        " If you are concerned about a total loss, which means the vehicle damage will exceed the vehicle value, you may want to ask your adjuster about the gap insurance part of your claim." +
                        " Gap insurance is an amendment added to your policy which would have been purchased with your initial coverage." +
                        " You will also want to know how the total loss is determined and the time frame for settling the claim." +
                        " Understanding realistic timelines helps you manage expectations involving a claim and avoid frustration." +
                        " Cost of Car Repair and Claim Payment. Once the adjuster has concluded their research, they should share the estimated cost to repair your vehicle." +
                        " You'll also find out if there is any deductible you will need to pay and how the insurance claim will proceed." +
                        " The estimate would normally outline the work to be done, as well as if the insurance company will use aftermarket or generic parts." +
                        " Once you and the adjuster agree, the work can begin. Note that if your insurance company does not approve repairs, you may not get paid." +
                        " As part of your insurance contract, you need to work with the insurance company in allowing them to assess the damage and work on agreed settlements." +
                        " Never accept, offer, or approve any repairs until your insurance company has had a chance to review it." +
                        " When you want an insurance company to pay for damages, part of the agreement is that you hand over control of the situation to them." +
                        " Do not make any commitments on their behalf and never make repairs before you are approved because these expenses may not be reimbursed." +
                        " Coverage for a Car Accident or Claim. Claims can be paid from the comprehensive coverage, collision coverage or any of the minimum car insurance requirement sections, such as liability." +
                        " Claims may also be paid from multiple sections of your policy, depending on the circumstances of your car crash." +
                        " Your insurance company can provide coverage based on the provisions of your car insurance policy regarding who is responsible for the accident and the type of damage that occurred." +
                        " Your insurance company is there to represent you and deliver on the promise in the contract to cover your damages." +
                        " You should not need to coordinate all of the details." +
                        " Your claims adjuster should leave you feeling taken care of and that they are on your side." +
                        " Problems With a Claim. The insurance company is supposed to help you, and, as a consumer, you have the right to a fair and expedient claims settlement and customer service." +
                        " But if you have problems communicating with your claims adjuster or don't understand something, speak to your insurance representative or agent." +
                        " You could also inquire whether the insurance company has an ombudsman or claims service supervisor." +
                        " Usually, issues can usually be resolved if you run into trouble during a claim and you speak up." +
                        " If you feel like things are being neglected or are taking too long," +
                        " contact your state commissioner's office to find out what you can do." +
                        " Calling your state commissioner before you hire a lawyer may save you money and rectify any claim issues." +
                        " You can even have them help you file a complaint with the insurance company." +
                        " If you aren't happy with the service at the end of your claim, you might want to speak to an agent about changing insurance companies to one with high service ratings for claims.").
                addKeyword(
                        "How to Switch Car Insurance: 10 Steps. It often pays to shop around for auto insurance. Doing it might seem complicated, but it's easier than you think." +
                                "Car insurance is necessary for negating your financial risk when you get into an accident. However, car insurance premiums can be expensive." +
                                " Luckily, it often pays off to switch car insurance companies. You can usually get a better deal on rates if you shop around," +
                                " especially if your coverage needs have changed. Find out how to switch car insurance carriers and the common pitfalls to avoid." +
                                " How to Switch Car Insurance: 10 Steps. Switching your car insurance can seem like a challenge, but if you follow this step-by-step guide," +
                                " you may just end up with a lower premium and better coverage. 1. Think About Why You Want to Switch." +
                                " While you have the potential to save a lot of money from switching car insurance companies, it's important to consider all of the reasons why you are searching for a new policy." +
                                " Is your goal to save money? Are you interested in getting different coverage that better suits your current situation?" +
                                " Maybe you want to switch for both reasons. Pinpointing why you want a new policy" +
                                " will help you find car insurance that better meets your needs. 2. Get a Variety" +
                                " of QuotesWhen you begin your search for a new car insurance company, be sure to get different quotes from a wide variety of providers." +
                                " Each company may offer different forms of coverage for different prices. It may take a little extra effort, but getting many quotes" +
                                " will give you more opportunities to find a policy with lower premiums that also meets your specific needs. 3. Compare Quotes." +
                                " Once you have gathered all of your car insurance quotes, it is time to sit down and compare them. " +
                                "Make sure you take not only the price into consideration, but also the flexibility of the policy, how well the policy meets your needs," +
                                " their customer ratings, and more. This will also help you get a better idea of what rates you can expect with your current life circumstances," +
                                " car type, driving history, and credit history. 4. Talk to Your Current Car Insurance Company." +
                                " One of the best times to negotiate rates and terms with your current car insurance company is when you're shopping around for other quotes." +
                                " Sometimes a company will be willing to lower your premium if they know that you are getting ready to leave. " +
                                "Contact your current insurance carrier's representative and let them know that you are looking for a better price." +
                                " They may be able to offer you a discount that will make staying with the company worth your while." +
                                " 5. Understand the Consequences of Switching. Switching car insurance policies will usually save you money, but there can be consequences to getting a new policy." +
                                " Terminating your current car insurance policy mid-year, before the policy term ends," +
                                " can result in cancellation fees. If your current car insurance company charges a fee," +
                                " do the math to ensure that your cost savings by switching to a new policy won't be negated." +
                                " If you find that you won't save, you might want to consider waiting until your current policy term ends." +
                                " 6. Do Your Research. While you may favor one insurance company in particular, make sure that you do your research before committing to one particular policy." +
                                " Some car insurance companies may seem to offer better premiums initially, but if you do a little digging, you may find that they're not the right fit for you." +
                                " Look for other people's experiences with the company and see what challenges they've faced. Be on the lookout for customer reviews that detail hidden fees," +
                                " random rate hikes, poor customer service, or arduous claims processes. The Better Business Bureau can be a great resource for this type of research." +
                                " 7. Ensure You Don't Have a Coverage Gap. If you own a car, you are required to have car insurance." +
                                " When you cancel your current insurance policy, make sure that you immediately pick up another car insurance policy. Having a gap in car insurance coverage can cause you to be fined by the state or result in higher premiums from insurance companies that notice your gap in coverage. Negotiate with your new car insurance company to ensure that your new policy begins as soon as your old one ends." +
                                " 8. Double Check Your Old Policy." +
                                " Once you have canceled your old insurance policy and have your new one, confirm that your old policy was actually terminated." +
                                " Even if you aren't receiving bills for your insurance premiums, this doesn't necessarily mean that your policy has been canceled." +
                                " If you fail to confirm that your policy has been canceled, you may be sent to collections, which can negatively impact your credit score. Contact your old insurance company and let them know that you are terminating your policy." +
                                " Ask that they send you a letter confirming termination. This will allow you to have a written record of cancellation if you find a negative mark on your credit score." +
                                " 9. Get Your New Insurance Cards. Once you secure your new car insurance policy, make sure you have the proper documentation to show your coverage." +
                                " Print out your new insurance ID cards, take your old ones out of your vehicle, and put in the new cards." +
                                " You are required to have this documentation if you are pulled over by the police or get into a car accident." +
                                " If you forget to print out new documentation, many car insurance companies allow you to access your documentation through a smart phone." +
                                " 10. Stay Safe on the Road. While you should always aim to drive safely, it is especially important to avoid getting into any trouble when you first switch car insurance companies." +
                                " Many car insurance company policies reserve the right to waive your coverage if you have any issues within the first three months of signing on." +
                                " Some of the common pitfalls you should try to avoid include getting speeding tickets, letting drivers that aren't on your policy drive your vehicle," +
                                " and getting into accidents. When Should You Switch Car Insurance Companies? If you plan to switch your car insurance, you may be wondering when would be a good time to shop for a new insurance company." +
                                " While you can switch car insurance companies at any time, there are some ideal times when you should consider switching. Here are some of the best times to make the move. When It's Time to Renew Your Policy." +
                                " One of the ideal times to switch car insurance companies is when your current policy is up for renewal." +
                                " This provides the perfect opportunity to evaluate your current insurance company and compare them to similar policies in terms of price, coverage, customer service, and more. By getting a new car insurance company when your current policy is ending, you will avoid the cancellation fees that may come with switching your insurance mid-year." +
                                " If you are considering canceling your current policy and have a quote in hand for another company's policy, call your current car insurance provider and tell them that you're considering switching." +
                                " They may be willing to work with you on your policy terms and give you a lower premium. When Premiums Rise. Let's face it, no one likes rising car insurance premiums." +
                                " While it's natural to expect car insurance premiums to rise if you've recently been in an accident, random rate hikes can be demoralizing. " +
                                "Some insurance companies will do this to gauge how tolerant you are of rising prices. When this happens, it's a sign that you should search for another car insurance company. " +
                                "You will consistently need to resist against these random car insurance premium rises, meaning that you will be better off finding a cheaper policy. " +
                                "When Your Life Changes. Changes in your life circumstances can impact your insurance premiums. Some of these life events include: - Buying a new car." +
                                " - Adding a new driver to your policy - Moving to a different state - Having a change in marital status. Discuss these life changes with your current car insurance company." +
                                " See how these new circumstances will affect your rate. If the rate doesn't go down, it might be a good time to see what other car insurance companies have to offer." +
                                " When the Company Isn't Serving You. There are many ways that your car insurance company can disappoint you." +
                                " You may have a negative experience with your agent. " +
                                "You may have to undergo arduous process after arduous process when filing a claim. " +
                                "Regardless of the exact reason, if your current car insurance company isn't meeting your expectations or needs, it can be a great indicator that it's time to search for a new partner." +
                                " Can You Change Car Insurance Mid-Year? When you initially sign up for car insurance, your policy will include a term of service." +
                                " These terms usually range anywhere from six months to a year. But can you change your car insurance mid-year, before your policy term is over?" +
                                " The good news: You can. However, you will need to avoid some common pitfalls." +
                                " Many car insurance companies will charge cancellation fees for changing car insurance mid-policy." +
                                " Research your current car insurance company's specific guidelines to be prepared for this cost." +
                                " Some car insurance companies will also charge hidden fees on certain policies, so perform in-depth research on your new company to anticipate these costs." +
                                " It's also important to ensure that you do not have a gap in your car insurance coverage when switching companies mid-year. Does Switching Car Insurance Affect Credit? Car insurance rates and your credit score are related." +
                                " If you're considering switching your car insurance, the insurance companies will pull your credit report to help calculate your insurance quote." +
                                " Data shows that the quality of a credit score correlates with your likelihood to get into an accident, so your credit score is of great interest to car insurance companies." +
                                " Hard credit checks can temporarily reduce your credit score. This is relatively normal, but performing hard credit checks too frequently can permanently harm your score." +
                                " However, car insurance companies perform a soft credit check, a less detailed type of credit report that does not impact your score." +
                                " If you live in California, Hawaii, or Massachusetts, credit score and car insurance rates are unrelated. " +
                                "Pulling credit scores for these purposes is banned by law in these states.").
                addKeyword("How to File a Car Insurance Claim").
                addKeyword("Car Insurance 101: 10 Terms you Need to Know").
                addKeyword("10 Safety Tips When Riding Uber/Lyft").
                addKeyword("How to Save Money on Car Loan?").
                addKeyword("10 Safety Tips for Driving at Night").
                addKeyword("10 Cheapest/Most Expensive Vehicle to Insure in 2021").
                addKeyword("How to File a Car Insurance Claim").
                addKeyword("Does My Insurance Cover Hitting A Deer?").
                addKeyword("What is Gap Insurance? And is it Worth to Buy?").
                addKeyword("How to Save Money on Your Car Insurance").
                build();
    }

    /**
     * Compares the age of the held ad against a limit in hours, using a strict less-than. With
     * numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms. An ad loaded three hours ago has an
     * age of 10,800,000, which is below the limit, so the result is true; at exactly four hours it
     * is false. While loadTime is still 0, the difference is the whole current epoch time, so the
     * result is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours){
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Both conditions must hold. A stale ad stays referenced but reports unavailable, which lets
     * fetchAd go ahead and load a replacement that overwrites it.
     */
    public boolean isAdAvailable(){
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
    /**
     * Shows the held ad only if no ad is already on screen and the held one is fresh; otherwise it
     * falls back to fetching. In the success path, the callbacks set here restart the load cycle
     * once the ad leaves the screen. An ad loaded in the fallback path is not shown now; it waits
     * for a later ON_START.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            // A new callback is built for each show, so its state changes always refer to the ad
            // being shown.
            final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad must be cleared before fetchAd. fetchAd returns early while
                    // isAdAvailable is true, so a still-referenced fresh ad would block the next
                    // load. A shown ad is not reused, because the next show needs a newly loaded
                    // one.
                    OurAdmobOpen.this.appOpenAd = null;
                    // Resetting the shared flag here is what lets the next foreground event show
                    // again.
                    isShowingAd = false;
                    fetchAd();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Same clearing reason as on dismissal. The showing flag is left alone because
                    // onAdShowedFullScreenContent never ran for this ad, so the flag was not set.
                    OurAdmobOpen.this.appOpenAd = null;
                    fetchAd();
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // The flag is set only on the SDK's confirmation, so between the show() call
                    // and this callback it is still false.
                    isShowingAd = true;
                }
            };
            // Attached before show() so that every display, dismissal and failure event for this
            // ad reaches the callback above.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Displays over whichever activity the start, resume or destroy callbacks last
            // recorded.
            appOpenAd.show(currentActivity);
        } else {
            // Reached when an ad is on screen, when no ad is held, or when the held one is older
            // than four hours.
            Log.d(LOG_TAG, "Can not show ad.");
            // If an ad is already showing and still fresh, fetchAd returns immediately and nothing
            // is loaded. If nothing is held, this starts a load, so the ad appears on a later
            // foreground rather than the current one.
            fetchAd();
        }
    }


    /**
     * Left empty. The interface requires these methods, and only start, resume and destroy affect
     * state here.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Records the activity as soon as it becomes visible, so a foreground event has a target
        // even before resume.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Setting the field again on resume keeps it pointing at the foreground activity after a
        // switch between activities.
        currentActivity = activity;
    }

    /**
     * No state to update when an activity pauses.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    /**
     * Stopping leaves currentActivity as it was; only destruction clears it.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    /**
     * Nothing is saved with instance state; all fields here belong to this object, not to any
     * activity.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the field whenever any activity is destroyed, whether or not it is the recorded
        // one. The next start or resume sets it again.
        currentActivity = null;
    }
}
